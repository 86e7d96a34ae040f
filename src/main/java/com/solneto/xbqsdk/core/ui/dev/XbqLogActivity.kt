/*
 * Shows log files as swipeable pages. Files from the LogUtils directory pass LogFileFilter, are
 * ordered by FileTimeComparator and capped at the first seven. Each kept file gets a tab and an
 * XbqLogInfoFragment page that receives its absolute path, and page swipes select the matching
 * tab.
 */
package com.solneto.xbqsdk.core.ui.dev

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.databinding.XbqActivityLogBinding
import java.io.File
import java.util.Collections
import kotlin.math.min
import unnamed.FileTimeComparator
import unnamed.LogFileFilter
import unnamed.LogMenuListener
import unnamed.LogNavigationListener
import unnamed.LogTabSelectedListener

class XbqLogActivity : VBActivity<XbqActivityLogBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从文件夹中 获取日志列表
        val logDir = File(LogUtils.getConfig().dir)
        val logFiles = mutableListOf<File>()
        // A missing directory leaves the list empty, which later skips all tab and pager setup.
        if (logDir.exists()) {
            logDir.listFiles(LogFileFilter())!!.let { files -> Collections.addAll(logFiles, *files) }
        }

        if (logFiles.size > 1) {
            logFiles.sortWith(FileTimeComparator)
        }

        // subList is a view of logFiles: with 10 files it holds the first 7, with 3 it holds all
        // of them, and with none it is empty.
        val shownLogFiles = logFiles.subList(0, min(7, logFiles.size))

        // NavigateBar
        binding.toolbar.setNavigationOnClickListener(LogNavigationListener(this, 1))
        binding.toolbar.setOnMenuItemClickListener(LogMenuListener(3, shownLogFiles, this))

        // 设置滑动显示日志
        if (!shownLogFiles.isNullOrEmpty()) {
            shownLogFiles.forEach {
                val tab = binding.tabs.newTab().setText(it.name)
                binding.tabs.addTab(tab)
            }

            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return shownLogFiles.size
                }

                override fun createFragment(position: Int): Fragment {
                    val fragment = XbqLogInfoFragment()
                    // Each page gets only the file's path, under the logFile key, not the File
                    // itself.
                    fragment.arguments = bundleOf("logFile" to shownLogFiles[position].absolutePath)
                    return fragment
                }
            }

            binding.tabs.addOnTabSelectedListener(LogTabSelectedListener(this))
            // Swipes select the matching tab here, while tab taps are handled by
            // LogTabSelectedListener.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.tabs.selectTab(binding.tabs.getTabAt(position))
                }
            })
        }
    }
}
