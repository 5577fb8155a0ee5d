/*
 * Shows one `UserInfo` entry as a single line, "title: content", with the title and colon in bold.
 * It builds a spannable string and assigns it to the layout's text view on each bind.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.user.UserInfo
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.UserInfoLayoutBinding

class UserInfoViewHolder(val context: Context,
                         inflater: LayoutInflater,
                         parent: ViewGroup) : AbsSimpleAdapter.ViewHolder<UserInfo>(R.layout.user_info_layout,
                                                                                    inflater,
                                                                                    parent) {
    companion object {
        private const val SPACE = " "
    }

    private val binding: UserInfoLayoutBinding by viewBinding(UserInfoLayoutBinding::bind)

    override fun update(item: UserInfo) {
        binding.text.text = SpannableStringBuilder().run {
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The builder is new, so `start` is 0 and the bold span covers exactly the title plus
            // the colon.
            val start = length
            append(item.title + ":")
            // With INCLUSIVE_EXCLUSIVE, text appended at the span's end is not bolded, so the
            // space and content added next stay regular.
            setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // `append` returns the builder, so this is the value that `run` hands to the text
            // view.
            append(SPACE).append(item.content)
        }
    }
}
