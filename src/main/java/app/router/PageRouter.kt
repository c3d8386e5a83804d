/*
 * Holds the process-wide route registries and turns route names or deep-link URLs into started
 * RouteCards. init may run only once; it instantiates per-module classes by name through
 * reflection and lets each one fill the class, binder and linker maps. createCard looks a name up
 * in the class map and navigate starts the result. handleUrl picks a linker by the URL's
 * module_name parameter, parses the link and attaches typed extras before starting. The Gson
 * instance here is shared with Linker for decoding object-valued extras.
 */
package app.router

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import java.net.URLDecoder
import java.util.Locale

object PageRouter {
    val instance get() = this
    /**
     * Maps route names to target classes; ClassRegistrar.load fills it, and createCard and
     * getRouteClass read it.
     */
    private val classes = mutableMapOf<String, Class<*>>()
    private val binders = mutableMapOf<String, ModuleBinder>()
    private val linkers = mutableMapOf<String, Linker>()
    private var initialized = false
    private var scheme = ""
    private var host = ""
    private var defaultActivity: Class<*>? = null
    val gson = Gson()

    internal fun getDefaultActivityClass(): Class<*>? {
        return defaultActivity
    }

    fun bindPage(moduleName: String, page: Any) {
        binders[moduleName]?.bind(page)
    }

    /**
     * Returns the shared empty card when the name is not registered or context is null, so start
     * on the result does nothing instead of failing.
     */
    @JvmOverloads
    fun createCard(
        context: Context?,
        targetPath: String,
        requestCode: Int? = null,
        flags: Int? = null
    ): RouteCard {
        val name = targetPath
        return if (classes.containsKey(name)) {
            classes[name]?.let { cls -> context?.let { RouteCard(cls, it, name, requestCode, flags) } }
                ?: RouteCard.getEmpty()
        } else RouteCard.getEmpty()
    }

    /** The form some callers use for createCard. */
    fun build(context: Context?, name: String): RouteCard = createCard(context, name)

    fun getRouteClass(name: String): Class<*>? {
        return if (classes.containsKey(name)) classes[name] else null
    }

    fun init(
        modeNames: Set<String>, scheme: String, host: String,
        defaultActivity: Class<*>?
    ) {
        // A second call throws even if the first failed partway, since the flag is set before any
        // module is loaded.
        if (initialized) {
            throw IllegalStateException("router had already initial")
        } else {
            initialized = true
            PageRouter.defaultActivity = defaultActivity
            // Must run before loadLinker, which copies scheme and host into each Linker.
            setSchemeHost(scheme, host)
            if (modeNames.isNotEmpty()) {
                val binders = modeNames.map {
                    // Each module name is uppercased with the default locale and appended to three
                    // fixed class-name prefixes, one each for loader, binder and linker.
                    val replaceType = it.uppercase(Locale.getDefault())
                    Triple(
                        "com.alvotec.router.component.Binder$replaceType",
                        "com.alvotec.router.component.Link$replaceType",
                        "com.alvotec.router.component.Loader$replaceType"
                    )
                }
                // The three loads share one try, so a missing loader class also skips that
                // module's binder and linker; the error is logged and the next module is tried.
                binders.forEach {
                    try {
                        (Class.forName(it.third).newInstance() as? ClassRegistrar)?.let { load -> loadClasses(load) }
                        (Class.forName(it.first).newInstance() as? ModuleBinder)?.let { load -> loadBinders(load) }
                        (Class.forName(it.second).newInstance() as? Linker)?.let { load -> loadLinker(load) }
                    } catch (e: Exception) {
                        ErrorLogger.logError(e.message)
                    }
                }
            }
        }
    }

    fun loadBinders(binder: ModuleBinder) {
        binder.load(binders)
    }

    @Throws(ClassNotFoundException::class)
    fun loadClasses(binder: ClassRegistrar) {
        binder.load(classes)
    }

    fun loadLinker(linker: Linker) {
        linker.setUrl(scheme, host)
        linker.load(linkers)
    }

    @JvmOverloads
    fun navigate(
        context: Context?,
        targetPath: String,
        requestCode: Int? = null,
        flags: Int? = null
    ) {
        createCard(context, targetPath, requestCode, flags).start()
    }

    @JvmOverloads
    fun handleUrl(
        context: Context?,
        url: String,
        needDecode: Boolean = false,
        decodeTime: Int = 0
    ) {
        val link = if (needDecode) {
            var decode = url
            // URL-decodes decodeTime times; e.g. with decodeTime 2, "%2541" becomes "%41" and then
            // "A". A decodeTime of 0 leaves the string unchanged.
            for (i in decodeTime downTo 1) {
                @Suppress("DEPRECATION") decode = URLDecoder.decode(decode)
            }
            decode
        } else url
        // The module_name query parameter selects the Linker; an absent parameter, an unknown
        // module or a non-matching link ends the call silently.
        Uri.parse(link).getQueryParameter("module_name")
            ?.let { linkers[it] }
            ?.let { linker ->
                linker.link(link)?.let { routeLink ->
                    val params = routeLink.params ?: emptyMap()
                    if (params.isEmpty()) {
                        navigate(context, routeLink.routerName, routeLink.requestCode, routeLink.intentFlag)
                    } else {
                        // Extras are attached before start because start sends the card's Intent
                        // exactly as it stands at that moment.
                        val card = createCard(context, routeLink.routerName, routeLink.requestCode, routeLink.intentFlag)
                        linker.attachExtras(
                            routeLink.routerName,
                            params, card
                        )
                        card.start()
                    }
                }
            }
    }

    fun setSchemeHost(scheme: String, host: String) {
        PageRouter.scheme = scheme
        PageRouter.host = host
        val baseLik = "$scheme://$host"
        val baseScheme = "$scheme://"
    }
}
