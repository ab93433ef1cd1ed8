package com.obtatix.huajianzhu.ui.adapter;

/**
 * Scenic spots around a listing. SourceDetailActivity only declares a field of this type and never
 * fills or shows it, so the class has no members.
 */
public class ScenicAreaAdapter {
}
