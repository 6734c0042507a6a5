package com.quavivex.android.ILYReader.bean;

import adapter.SectionEntity;

/**
 * A category header (isHeader, header) or a category (t).
 */
public class MallSortSection extends SectionEntity<SortBean> {
}
