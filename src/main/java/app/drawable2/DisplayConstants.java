/*
 * Shared compile-time int; readers inline it, so changing six requires recompiling them.
 */
package app.drawable2;

public class DisplayConstants {
    /**
     * 允许能够完整显示的选项数
     */
    public static final int maxVisibleItems = 6;
}
