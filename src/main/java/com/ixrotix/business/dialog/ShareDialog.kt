/*
 * Shows a bottom sheet, as wide as the screen, with a five-column grid of share targets: WeChat,
 * Moments, QQ, QQ Zone and Weibo. Each grid cell stores its index in its view tag. One shared
 * ItemClickListener reads that tag, dismisses the dialog and picks the share path by index, so the
 * order of shareItems must match the branches in onClick. The WeChat, Moments and Weibo paths load
 * imageUrl as a bitmap and hand it to a share handler, while the QQ paths call ThirdApiManager
 * directly. onClick catches and ignores exceptions thrown in any branch.
 */
package com.ixrotix.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.device.DisplayUtils
import app.rtc.audio.Analytics
import app.thirdapi.ThirdApiManager
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.loadUrlAsBitmap
import com.ixrotix.business.data.raw.ShareItem

/**
 * 分享 dialog
 */
class ShareDialog(
  val activity: BaseActivity,
  private val imageUrl: String,
  val type: String,
  val title: String,
  val content: String,
  val url: String,
  context: Context,
  themeResId: Int
) : Dialog(context, themeResId) {

  /**
   * Five entries fill exactly one row of the five-column grid, and their indexes 0 to 4 are what
   * ItemClickListener switches on.
   */
  private val shareItems = listOf(
    ShareItem(R.mipmap.ic_wx_friend, "微信"),
    ShareItem(R.mipmap.ic_wx_zone, "朋友圈"),
    ShareItem(R.mipmap.ic_qq_friend, "QQ"),
    ShareItem(R.mipmap.ic_qq_zone, "QQ空间"),
    ShareItem(R.mipmap.ic_xinlang_weibo, "新浪微博")
  )

  /**
   * One listener instance serves every cell and tells cells apart only by the Int tag set in
   * onBindViewHolder.
   */
  private val itemClickListener: View.OnClickListener = ItemClickListener(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.d_share)
    autoDismissDialog(this, activity)
    window?.let { window->
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      window.setGravity(Gravity.BOTTOM)
      val layoutParams = window.attributes
      layoutParams?.let {
        it.width = DisplayUtils.instance.getScreenWidth(activity)
      }
    }

    findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
      dismiss()
    }

    val shareList = findViewById<RecyclerView>(R.id.rv_share)
    shareList.layoutManager = GridLayoutManager(activity, 5)
    shareList.adapter = object : RecyclerView.Adapter<ShareHolder>() {
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareHolder {
        return ShareHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_d_share, parent, false))
      }

      override fun onBindViewHolder(holder: ShareHolder, position: Int) {
        holder.icon.setImageResource(shareItems[position].iconResId)
        holder.label.text = shareItems[position].name
        // The tag is set on every bind, since a holder may be bound to another position later.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(itemClickListener)
      }

      override fun getItemCount(): Int {
        return shareItems.size
      }
    }
  }

  class ItemClickListener(val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(v: View) {
      // Views without an Int tag are ignored.
      val position = v.tag as? Int ?: return
      // The dialog closes before sharing starts, so it is gone even when the share that follows
      // fails.
      dialog.dismiss()
      when (position) {
        0 -> {
          try {
            loadUrlAsBitmap(dialog.imageUrl, ShareWechatSessionHandler(this))
          } catch (e: Exception) {
          }
        }
        1 -> {
          try {
            // Only the three known type values record an analytics event; any other type still
            // shares, with no tracking.
            when (dialog.type) {
              "course_list" -> {//听课单
                Analytics.instance.track("learningcoursedetail_share_friend_circle_click")
              }
              "delicacy_course" -> {//菜品
                Analytics.instance.track("coursedetailepage_share_friend_circle_click")
              }
              "teacher" -> {//老师主页
                Analytics.instance.track("teacherdetail_share_friend_circle_click")
              }
            }
            loadUrlAsBitmap(dialog.imageUrl, ShareWechatTimelineHandler(this))
          } catch (e: Exception) {
          }
        }
        2 -> {
          try {
            // The QQ branches pass title, content, url and image, while the other branches load
            // the image first and pass it to their share handler.
            ThirdApiManager.instance.shareToQq(
              dialog.activity,
              dialog.title,
              dialog.content,
              dialog.url,
              dialog.imageUrl
            )
          } catch (e: Exception) {
          }
        }
        3 -> {
          try {
            ThirdApiManager.instance.shareToQzone(
              dialog.activity,
              dialog.title,
              dialog.content,
              dialog.url,
              dialog.imageUrl
            )
          } catch (e: Exception) {
          }
        }
        4 -> {
          try {
            // Same type-to-event mapping as the Moments branch, using the Weibo event names.
            when (dialog.type) {
              "course_list" -> {//听课单
                Analytics.instance.track("learningcoursedetail_share_Weibo_click")
              }
              "delicacy_course" -> {//菜品
                Analytics.instance.track("coursedetailepage_share_Weibo_click")
              }
              "teacher" -> {//老师主页
                Analytics.instance.track("teacherdetail_share_Weibo_click")
              }
            }
            loadUrlAsBitmap(dialog.imageUrl, ShareWeiboHandler(this))
          } catch (e: Exception) {
          }
        }
      }
    }
  }

}
