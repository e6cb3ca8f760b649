package providers

import app.homepage.provider.BannerNewGameImgProvider
import app.homepage.provider.CategoryHoriInImgAdapter
import app.homepage.provider.CategoryHoriProvider
import app.homepage.provider.CategoryVerticalH5Provider
import app.homepage.provider.MenuHoriDoubleImgProvider
import app.homepage.provider.MenuHoriNewGameProvider

// The home feed adapter registers these providers under these names; each one declares its own
// view type (134, 306, 208, 241, 324, 1300), so the feed routes every row to the provider of its type.

/** 轮播图-图片（无金额距离），view type 134 */
typealias NewsBannerProvider = BannerNewGameImgProvider

/** 横向滑动（栏目6），view type 306；构造参数为页面标识 */
typealias CategoryHoriTabProvider = CategoryHoriProvider

/** 导航栏目8：双排图片，view type 208 */
typealias CategoryHoriLinkProvider = MenuHoriDoubleImgProvider

/** 导航栏目41，view type 241 */
typealias CategoryHoriTextProvider = MenuHoriNewGameProvider

/** 竖排 - H5游戏，view type 324 */
typealias CategoryHoriVideoProvider = CategoryVerticalH5Provider

/** 开服多行多列-图片占比大样式（categoryImage），view type 1300 */
typealias Statistics = CategoryHoriInImgAdapter
