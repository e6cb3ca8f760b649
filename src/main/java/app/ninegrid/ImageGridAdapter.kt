package app.ninegrid

import android.content.Context
import app.bean.ImageInfo
import ninegrid.PostImageAdapter

/**
 * 评论中的九宫格图片：点击查看大图（PostImageAdapter 的默认行为）
 */
class ImageGridAdapter(context: Context?, list: MutableList<ImageInfo>?) : PostImageAdapter(context, list)
