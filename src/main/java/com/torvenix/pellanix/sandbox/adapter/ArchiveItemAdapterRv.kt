package com.torvenix.pellanix.sandbox.adapter

import com.torvenix.pellanix.sandbox.bean.ArchiveBean

/**
 * 审核存档时给存档打标签：与筛选标签相同的多选
 */
class ArchiveItemAdapterRv(data: MutableList<ArchiveBean>?) : ArchiveItemAdapter(data)
