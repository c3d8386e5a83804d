package app.context.callback

/**
 * A holder that reports values of type T back to whoever registered it (MicUserListHolder reports
 * the connecting users' ids). Its implementers add the members they answer with.
 */
interface Callback<T>
