/*
 * Binds one home-page feed entry of view type 1500 into a card and handles its click. The card
 * shows a large circular-cropped image, the app's icon, name, corner-mark badge, description and
 * up to two tag labels. convert reads everything from item.homeAppInfoEntity and its nested
 * appInfo, app, appDetail and tags, and a missing level leaves the matching views unset.
 * onChildClick uses the same entity: it records an analytics event when a name exists, then opens
 * the entity's jumpUrl with its id as "appId".
 */
package app.homepage.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util3.TextFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

/**
 * <p>
 * 首頁廣告Provider
 *
 */
class AdvSelectionProvider : BaseItemProvider<HomeMultipleTypeModel>() {


    /**
     * Items whose type is 1500 are bound by this provider, which inflates layoutId for them.
     */
    override val itemViewType get(): Int {
        return 1500
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_selection_game_below_img
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val bmHomeAppInfoEntity = item?.homeAppInfoEntity

        bmHomeAppInfoEntity?.let {
            // The large image comes from the outer entity's imgUrl whether or not appInfo exists,
            // so it still shows when the card has no app data.
            ImageLoader2.loadCircleImage(
                context,
                it.imgUrl,
                helper.getViewOrNull<ImageView>(R.id.iv_selection_game_below_img)
            )

            val ivSelectGameAppIcon =
                helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_selection_game_below_img_app_icon)
            bmHomeAppInfoEntity.run {

                val appInfoEntity = appInfo
                // When appInfo is null, the name, icon, description and tags are not touched at
                // all; only the two labels are hidden in the else branch.
                if (appInfoEntity != null) {
                    appInfoEntity.run {


                        app?.run {
                            helper.setText(R.id.tv_selection_game_below_img_app_name, name);

                            ivSelectGameAppIcon?.setIconImage(icon)

                        }

                        appCornerMarks?.run {
                            // An empty corner-mark list leaves whatever badge the icon view
                            // already had; setTagImage is called only with at least one mark.
                            if (isNotEmpty()) {
                                ivSelectGameAppIcon?.setTagImage(this)//設置角標

                            }
                        }

                        appDetail?.run {

                            // The description is reformatted through TextFormatter and set only
                            // when introduction has text; a null or empty introduction leaves the
                            // view unchanged.
                            if (!TextUtils.isEmpty(introduction)) {
                                helper.setText(
                                    R.id.tv_selection_game_below_img_app_desc,
                                    TextFormatter.stringUtils.format(introduction)
                                );
                            }


                        }


                        // A null or empty tag list hides both label views.
                        if (tags.isNullOrEmpty()) {
                            helper.setGone(R.id.tv_selection_game_below_img_app_label1, true)
                            helper.setGone(R.id.tv_selection_game_below_img_app_label2, true)
                        }
                        tags?.run {
                            if (!isNullOrEmpty()) {

                                // Example: three tags fill label1 and label2 and drop the third,
                                // while one tag fills label1 and sets label2 GONE. Labels in range
                                // are set VISIBLE again, which undoes a hide made for an earlier
                                // item in a reused holder.
                                val tvLabels = arrayOf(
                                    helper.getViewOrNull<TextView>(R.id.tv_selection_game_below_img_app_label1),
                                    helper.getViewOrNull<TextView>(R.id.tv_selection_game_below_img_app_label2)
                                )//默認支持展示前兩項
                                for (i in tvLabels.indices) {
                                    if (i < size) {
                                        tvLabels[i]?.visibility = View.VISIBLE
                                        tvLabels[i]?.text = get(i).name;
                                    } else {
                                        tvLabels[i]?.visibility = View.GONE
                                    }
                                }

                            }
                        }
                    }

                } else {
                    //如果appinfo空,生命label隐藏
                    helper.setVisible(R.id.tv_selection_game_below_img_app_label1, false)
                    // setVisible(false) makes the labels INVISIBLE, so they keep their layout
                    // space, unlike the GONE used for an empty tag list.
                    helper.setVisible(R.id.tv_selection_game_below_img_app_label2, false)
                }


            }


        }


    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        item: HomeMultipleTypeModel,
        position: Int
    ) {
        item?.run {
            val bmHomeAppInfoEntity = item.homeAppInfoEntity

            bmHomeAppInfoEntity?.run {
                // The analytics event is sent only when the entity has a name, which becomes the
                // event value; PageKeyBuilder builds the key from the item with the suffix
                // "_进入应用详情".
                name?.let {
                    //item 可點
                    EventTracker.helper.onEventWithValue(
                        context,
                        //設置完整的key，多個層級連續，用_連接
                        PageKeyBuilder.build(item, StringBuilder(), "_进入应用详情"), //設置key
                        it //設置value
                    )

                }
                val bundle = Bundle()
                bundle.putString("appId",id.toString())
                // Navigation happens even without a name; jumpUrl picks the target page and the id
                // goes in as the string "appId".
                PageJumpUtil.openPage(context, jumpUrl, bundle)

            }


        }

    }


}
