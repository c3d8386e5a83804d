package com.selvabex.huileya;

/**
 * Binding-variable ids of the app, one table for every module (the modules' BR names are import
 * aliases of this class). Ids 0 to 15 are the app-level table that
 * com.ixrotix.course.DataBinderMapperImpl.InnerBrLookup lists, and that the course bindings and
 * pages compile in (15 is "viewModel"). pageChangeListener is the one further variable.
 *
 * The rest are other names the pages and bindings use for the same variables, so each equals the
 * id of the variable it stands for: the view model a page hands to its layout is that layout's
 * "viewModel" (accountLoginVM, checkUpdatePwdVM, checkVerifyCodeVM, settingNewPwdVM, h, model,
 * alreadyCachedVideoViewModel, cachingVideoViewModel), the cache page's parent view model is
 * "parentViewModel" (cacheVideoViewModel), the learn page's tab adapter is "adapter" (topAdapter),
 * and "all" is "_all". The table's id 4 carries the name checkVerifyCodeVM, but the page that
 * sets BR.checkVerifyCodeVM binds a layout whose variable is "viewModel", so the name takes that id.
 */
public class BR {
  public static final int _all = 0;

  public static final int accountLogin = 1;

  public static final int adapter = 2;

  public static final int checkPwdViewModel = 3;

  public static final int context = 5;

  public static final int entity = 6;

  public static final int item = 7;

  public static final int layoutManager = 8;

  public static final int learnModel = 9;

  public static final int listener = 10;

  public static final int loginVM = 11;

  public static final int pagerAdapter = 12;

  public static final int parentViewModel = 13;

  public static final int settingPwdVM = 14;

  public static final int viewModel = 15;

  public static final int pageChangeListener = 16;

  public static final int all = _all;

  public static final int accountLoginVM = viewModel;

  public static final int checkUpdatePwdVM = viewModel;

  public static final int checkVerifyCodeVM = viewModel;

  public static final int settingNewPwdVM = viewModel;

  public static final int h = viewModel;

  public static final int model = viewModel;

  public static final int alreadyCachedVideoViewModel = viewModel;

  public static final int cachingVideoViewModel = viewModel;

  public static final int cacheVideoViewModel = parentViewModel;

  public static final int topAdapter = adapter;
}
