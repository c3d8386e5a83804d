/*
 * Modules register binders by name in load; PageRouter.bindPage later calls bind with a page.
 */
package app.router

interface ModuleBinder {
    fun load(binders: MutableMap<String, ModuleBinder>)
    fun bind(page: Any)
}
