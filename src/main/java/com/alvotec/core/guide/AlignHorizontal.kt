package com.alvotec.core.guide

/**
 * Hover View水平左右方向
 */
enum class AlignHorizontal {
    /**
     * Horizontal side the hover view aligns to; GuideItem uses LEFT by default.
     */
    LEFT,
    RiGHT
}
