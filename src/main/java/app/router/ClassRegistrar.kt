/*
 * Lets a module fill PageRouter's route-name-to-class map through load.
 */
package app.router

interface ClassRegistrar {
    @Throws(ClassNotFoundException::class)
    fun load(classes: MutableMap<String, Class<*>>)
}
