// Stand-in for the QQ Connect SDK (com.tencent.connect.common.Constants, qqopensdk): the keys used.
package com.tencent.connect.common;

public final class Constants {
    public static final String KEY_SCOPE = "scope";

    private Constants() {
    }
}
