/*
 * Values stored by GuideItem as its vertical alignment, with TOP as the default.
 */
package com.alvotec.core.guide

/**
 * Hover View垂直上下方向
 */
public enum class AlignVertical {
    TOP,
    BOTTOM
}
