package app.task

import flc.ast.R
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import callback.CallbackTask
import com.alipay.sdk.app.H5PayActivity
import com.blankj.utilcode.util.T_2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.V_2
import com.blankj.utilcode.util.W_2
import com.blankj.utilcode.util.X_2
import com.blankj.utilcode.util.r_2
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.bytedance.sdk.component.utils.ErrorLogger
import com.hjq.bar.TitleBar
import com.valtaza.camera.kit.filter.CameraActivity
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity
import com.valtaza.picselect.activity.BaseSelectActivity
import com.valtaza.usersysui.lib.base.BasePhoneCodeFragment
import com.yarolegovich.discretescrollview.DiscreteScrollView
import connect.WifiConnectRequest
import connection.ConnectionPool
import connection.Http2Session
import connection.PooledConnection
import flc.ast.activity.FileAnalysisActivity
import flc.ast.activity.RubbishActivity
import flc.ast.fragment.ToolFragment
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import ks.KsAdController
import ks.KsAdHolder
import ks.KsAdSession
import ks.KsDrawAdLoader
import ks.KsFullVideoLoader
import ks.KsInterstitialLoader
import ks.KsNativeAdLoader
import ks.KsRewardVideoLoader
import listener.FolderCreateListener
import looper.MainHandler
import monitor.NetworkStateReporter
import npth.NpthGlobal
import org.json.JSONException
import org.json.JSONObject
import page.ActivityHolder
import receive.ReceiveTarget
import scheduler.Scheduler
import stark.common.basic.utils.StkFlashUtil
import stark.common.basic.utils.TimeUtil
import crash.CrashUploader
import util.IoUtil
import version.VersionUtil
import wifi.WifiConnector
import wifi.WifiLog

/**
 * A single Runnable whose run() picks one of many unrelated jobs by taskId and applies it to
 * target, which each branch casts to the type it expects, so a target of the wrong type fails with
 * ClassCastException when the task runs, not when it is built.
 */
class TaskRunner : Runnable {

  /**
   * Fixed at construction; 0 to 28 have their own branches, and any other value, including a
   * negative one, reaches the else branch.
   */
  @JvmField
  val taskId: Int

  /**
   * Public and mutable, so code holding the runner can swap the object the next run() acts on;
   * several branches use a non-null cast and throw if it is null.
   */
  @JvmField
  var target: Any? = null

  /**
   * Gives the network-check branch a null target: the context!! then throws a NullPointerException
   * inside the inner try, it is caught as an Exception, and report(false) is still sent.
   */
  constructor() {
    taskId = 27
  }

  constructor(target: Any?, taskId: Int) {
    this.taskId = taskId
    this.target = target
  }

  constructor(text: CharSequence?) {
    taskId = 5
    X_2.b
    this.target = text
  }

  override fun run() {
    when (taskId) {
      0 -> {
        // The recording timer counts whole seconds, so mRecordTime 65 becomes 66 and
        // getMmss(66000) is shown; it keeps going by reposting mUpdateRecordTimeTask every 1000
        // ms, so it stops only when that task is removed from mHandler.
        val cameraActivity = target as CameraActivity
        cameraActivity.mRecordTime++
        cameraActivity.mDataBinding.tvRecordTime.text = TimeUtil.getMmss(cameraActivity.mRecordTime * 1000L)
        cameraActivity.mHandler.postDelayed(cameraActivity.mUpdateRecordTimeTask, 1000L)
      }

      1 -> {
        (target as BaseSelectActivity).dismissLoadingDialog()
      }

      2 -> {
        (target as H5PayActivity).finish()
      }

      3 -> {
        // Blocks the calling thread and returns only once the pool's cleanup loop decides there is
        // nothing left to watch.
        cleanupConnectionPool()
      }

      4 -> {
        // The thread is renamed only while the ping is written, and the finally block restores the
        // old name even if writePing throws.
        val connection = target as Http2Session
        val pingName = "OkHttp ${connection.connectionName} ping"
        val currentThread = Thread.currentThread()
        val name = currentThread.name
        currentThread.name = pingName
        try {
          connection.writePing(0, 0, false)
        } finally {
          currentThread.name = name
        }
      }

      5 -> {
        // The variant is picked from notification permission, overlay permission and SDK level;
        // with notifications on and no overlay permission the first variant is used whatever the
        // SDK level.
        ThreadUtils.runOnUiThread(com.blankj.utilcode.util.b(1))
        val toastUtils = X_2.b
        val toast: T_2 = if (NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled() && !Settings.canDrawOverlays(Utils.getApp())) {
          W_2(toastUtils)
        } else {
          val sdkInt = Build.VERSION.SDK_INT
          if (sdkInt < 25) {
            V_2(2005)
          } else if (Settings.canDrawOverlays(Utils.getApp())) {
            if (sdkInt >= 26) V_2(2038) else V_2(2002)
          } else {
            V_2(toastUtils, 0)
          }
        }
        // The weak reference lets the shown toast be collected even though the static field still
        // points at it.
        X_2.c = WeakReference(toast)
        val settings = toast.b
        val isDark = "dark".equals(null)
        val text = target as CharSequence?
        val icons = settings.a
        // The custom layout is skipped only when neither style test passes and all four icon slots
        // are null; otherwise it is inflated and the text and icons are put into it.
        val inflate: View?
        if (!isDark && !"light".equals(null) && icons[0] == null && icons[1] == null && icons[2] == null && icons[3] == null) {
          inflate = null
        } else {
          inflate = (Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.utils_toast_view, null)
          val findViewById = inflate.findViewById<TextView>(android.R.id.message)
          if ("dark".equals(null)) {
            (inflate.background.mutate() as GradientDrawable).setColor(Color.parseColor("#BB000000"))
            findViewById.setTextColor(Color.WHITE)
          }
          findViewById.text = text
          // Slots 0 to 3 map to the left, top, right and bottom icon views, and each one is made
          // visible only when its drawable is set, so the layout decides what unset slots look
          // like.
          if (icons[0] != null) {
            val setBg = inflate.findViewById<View>(R.id.utvLeftIconView)
            ViewCompat.setBackground(setBg, icons[0])
            setBg.visibility = 0
          }
          if (icons[1] != null) {
            val setBg = inflate.findViewById<View>(R.id.utvTopIconView)
            ViewCompat.setBackground(setBg, icons[1])
            setBg.visibility = 0
          }
          if (icons[2] != null) {
            val setBg = inflate.findViewById<View>(R.id.utvRightIconView)
            ViewCompat.setBackground(setBg, icons[2])
            setBg.visibility = 0
          }
          if (icons[3] != null) {
            val setBg = inflate.findViewById<View>(R.id.utvBottomIconView)
            ViewCompat.setBackground(setBg, icons[3])
            setBg.visibility = 0
          }
        }
        if (inflate != null) {
          toast.c = inflate
          toast.a.view = inflate
          toast.c()
        } else {
          // When the current view has no android.R.id.message TextView, the standard layout is
          // inflated so the text always has somewhere to go before the toast is shown.
          val view = toast.a.view
          toast.c = view
          if (view == null || view.findViewById<View?>(android.R.id.message) == null) {
            val inflate2 = (Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.utils_toast_view, null)
            toast.c = inflate2
            toast.a.view = inflate2
          }
          (toast.c.findViewById<TextView>(android.R.id.message)).text = text
          toast.c()
        }
        toast.d()
      }

      // Both ids run the same call on the same kind of target.
      6, 7 -> {
        (target as V_2).a()
      }

      8 -> {
        // Pings the sender's address until it answers or the retry limit is reached, then opens
        // the receive screen either way. It blocks for the waits and sleeps below, so it must not
        // run on the main thread. With maxTryCount 3 the loop sends up to four pings with three
        // 500 ms sleeps between them.
        val listener = target as FolderCreateListener
        val maxTryCount = ((listener.receiveTarget as ReceiveTarget).activity as BaseReceiveScanQrActivity).getMaxTryCount()
        var i = 0
        while (true) {
          val passValue = (listener.receiveTarget as ReceiveTarget).address
          r_2.a
          // Falls back to a fixed host when no address is set (the system property
          // transfer.ping.host, where set, names it instead).
          val host = if (TextUtils.isEmpty(passValue)) System.getProperty("transfer.ping.host", "223.5.5.5") else passValue!!
          // The host is single-quoted so that the shell treats it as one plain argument
          val arrayOfString = arrayOf<String?>("ping -c 1 '" + host.replace("'", "'\\''") + "'")
          // Stays at -1 when exec or writing fails, so a failed attempt is retried like a ping
          // that got no reply.
          var exitCode = -1
          var process: Process? = null
          var dataOutputStream: DataOutputStream? = null
          var outputReader: BufferedReader? = null
          var errorReader: BufferedReader? = null
          try {
            process = Runtime.getRuntime().exec("sh", null, null)
            dataOutputStream = DataOutputStream(process.outputStream)
            // Commands are typed into an interactive sh one line at a time, and the final exit
            // line makes the shell end so that waitFor can return.
            for (command in arrayOfString) {
              if (command != null) {
                dataOutputStream.write(command.toByteArray())
                dataOutputStream.writeBytes(System.getProperty("line.separator"))
                dataOutputStream.flush()
              }
            }
            dataOutputStream.writeBytes("exit" + System.getProperty("line.separator"))
            dataOutputStream.flush()
            // Only the exit code is used; both streams are read to the end and thrown away before
            // the finally block closes them and destroys the process.
            exitCode = process.waitFor()
            outputReader = BufferedReader(InputStreamReader(process.inputStream, "UTF-8"))
            errorReader = BufferedReader(InputStreamReader(process.errorStream, "UTF-8"))
            while (outputReader.readLine() != null);
            while (errorReader.readLine() != null);
          } catch (e: Exception) {
            e.printStackTrace()
          } finally {
            try {
              dataOutputStream?.close()
            } catch (e2: IOException) {
              e2.printStackTrace()
            }
            try {
              outputReader?.close()
            } catch (e3: IOException) {
              e3.printStackTrace()
            }
            try {
              errorReader?.close()
            } catch (e4: IOException) {
              e4.printStackTrace()
            }
            process?.destroy()
          }
          // A zero exit code from ping means a reply came back; the check comes before the sleep,
          // so hitting the limit ends the loop without a last wait.
          if (exitCode == 0 || i >= maxTryCount) {
            break
          } else {
            try {
              // If the sleep is interrupted, i is not incremented, so that attempt is not counted
              // toward the limit.
              Thread.sleep(500L)
              i++
              Log.i("fileTransfer", "tryCount = $i")
            } catch (e5: InterruptedException) {
              e5.printStackTrace()
            }
          }
        }
        ((listener.receiveTarget as ReceiveTarget).activity as BaseReceiveScanQrActivity).hideLoading()
        // The activity is read again from the listener, so the address passed on is whatever it
        // holds after the pings, even if every ping failed.
        val receiveTarget = listener.receiveTarget as ReceiveTarget
        (receiveTarget.activity as BaseReceiveScanQrActivity).goFileReceiveActivity(receiveTarget.address)
        ((listener.receiveTarget as ReceiveTarget).activity as BaseReceiveScanQrActivity).finish()
        return
      }

      9 -> {
        // Dismisses the dialog and clears the stored reference, so a second run finds null and
        // does nothing.
        val baseReceiveScanQrActivity = target as BaseReceiveScanQrActivity
        if (BaseReceiveScanQrActivity.getLoadingDialog(baseReceiveScanQrActivity) != null) {
          BaseReceiveScanQrActivity.getLoadingDialog(baseReceiveScanQrActivity).dismiss()
          BaseReceiveScanQrActivity.setLoadingDialog(baseReceiveScanQrActivity, null)
        }
      }

      10 -> {
        // Counts down once a second by reposting this same runner: 60 becomes 59 and shows "59";
        // when it reaches 0 the button is enabled again, the count string is left empty and
        // nothing is reposted.
        val basePhoneCodeFragment = target as BasePhoneCodeFragment
        BasePhoneCodeFragment.setCountDown(basePhoneCodeFragment, BasePhoneCodeFragment.getCountDown(basePhoneCodeFragment) - 1)
        if (BasePhoneCodeFragment.getCountDown(basePhoneCodeFragment) <= 0) {
          BasePhoneCodeFragment.getTvGetCode(basePhoneCodeFragment).isEnabled = true
          BasePhoneCodeFragment.getTvGetCode(basePhoneCodeFragment).text = basePhoneCodeFragment.getString(R.string.phone_code_countdown, "")
        } else {
          BasePhoneCodeFragment.getTvGetCode(basePhoneCodeFragment).text = basePhoneCodeFragment.getString(R.string.phone_code_countdown, BasePhoneCodeFragment.getCountDown(basePhoneCodeFragment).toString())
          BasePhoneCodeFragment.getHandler(basePhoneCodeFragment).postDelayed(this, 1000L)
        }
      }

      11 -> {
        WifiLog.log("Connection Timed out...")
        // The timeout path: on older API levels the saved network entry is removed first, then the
        // result depends only on whether the device is now connected to the scanned BSSID.
        val isNewApi = VersionUtil.isNewApi()
        val request = target as WifiConnectRequest
        if (!isNewApi) {
          WifiConnector.cleanConfiguration(request.wifiManager, request.scanResult)
        }
        val wifiManager = request.wifiManager
        val scanResult = request.scanResult
        // A null scanResult passes a null BSSID to the check.
        if (WifiConnector.isAlreadyConnected(wifiManager, scanResult?.BSSID)) {
          request.callback.onSuccess()
        } else {
          request.callback.onFailure(5)
        }
        // Removes any repeat of this runner still queued on the request's handler, so the callback
        // is not delivered twice.
        request.handler.removeCallbacks(this)
      }

      12 -> {
        // Renders only while the loaded ad exists and the weakly held context is still alive;
        // otherwise nothing happens and no render result is reported.
        val drawAdLoader = target as KsDrawAdLoader
        val drawAd = drawAdLoader.drawAd
        if (drawAd != null) {
          val context = drawAdLoader.contextRef.get()
          if (context != null) {
            drawAdLoader.drawView = drawAd.getDrawView(context)
            drawAdLoader.notifyRenderSuccess(drawAdLoader.adSlot.getWidth(), drawAdLoader.adSlot.getHeight())
          }
        }
      }

      // Ids 13 to 19 release ad objects; where a loader keeps a listener, it is cleared before the
      // field is nulled so later ad callbacks no longer reach the loader.
      13 -> {
        (target as KsAdHolder).destroy()
      }

      14 -> {
        (target as KsAdSession).destroy()
      }

      15 -> {
        // A null nativeAd makes this a no-op, so running the release twice has no extra effect.
        val ksNativeAdLoader = target as KsNativeAdLoader
        val nativeAd = ksNativeAdLoader.nativeAd
        if (nativeAd != null) {
          nativeAd.setVideoPlayListener(null)
          ksNativeAdLoader.nativeAd = null
        }
      }

      16 -> {
        val ksFullVideoLoader = target as KsFullVideoLoader
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
        val ksFullScreenVideoAd = ksFullVideoLoader.fullScreenVideoAd
        if (ksFullScreenVideoAd != null) {
          ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null)
          ksFullVideoLoader.fullScreenVideoAd = null
        }
      }

      17 -> {
        (target as KsAdController).destroy()
      }

      18 -> {
        val ksInterstitialLoader = target as KsInterstitialLoader
        val interstitialAd = ksInterstitialLoader.interstitialAd
        if (interstitialAd != null) {
          interstitialAd.setAdInteractionListener(null)
          ksInterstitialLoader.interstitialAd = null
        }
      }

      19 -> {
        val ksRewardVideoLoader = target as KsRewardVideoLoader
        val ksRewardVideoAd = ksRewardVideoLoader.rewardVideoAd
        if (ksRewardVideoAd != null) {
          ksRewardVideoAd.setRewardAdInteractionListener(null)
          ksRewardVideoLoader.rewardVideoAd = null
        }
      }

      // The TitleBar is registered as its own layout-change listener.
      20 -> {
        (target as TitleBar).addOnLayoutChangeListener(target as TitleBar)
      }

      21 -> {
        // The similar-file total and the duplicate groups are reset before the loaders run, so the
        // figures built up by the data calls below begin from zero; the dialog is dismissed only
        // after every loader has returned.
        val analysisActivity = target as FileAnalysisActivity
        FileAnalysisActivity.setSimilarTotalSize(analysisActivity, 0L)
        FileAnalysisActivity.setDuplicateGroups(analysisActivity, ArrayList())
        FileAnalysisActivity.getBigFileDataFor(analysisActivity)
        FileAnalysisActivity.getStorageDataFor(analysisActivity)
        FileAnalysisActivity.getDuplicatePicDataFor(analysisActivity)
        FileAnalysisActivity.getDuplicateVideoDataFor(analysisActivity)
        FileAnalysisActivity.getAllFileDataFor(analysisActivity)
        analysisActivity.dismissDialog()
      }

      22 -> {
        // The flag is a 0 to 100 progress counter advanced every 50 ms, so a full pass takes about
        // five seconds. At 25, 55 and 85 a step icon is marked done, and at 100 the result panel
        // is shown, the timer halted and no repost made.
        val rubbishActivity = target as RubbishActivity
        val activityRubbishBinding = rubbishActivity.mDataBinding
        if (RubbishActivity.getFlag(rubbishActivity) == 25) {
          activityRubbishBinding.ivStep1.setImageResource(R.drawable.ic_rubbish_step_done)
        } else if (RubbishActivity.getFlag(rubbishActivity) == 55) {
          activityRubbishBinding.ivStep2.setImageResource(R.drawable.ic_rubbish_step_done)
        } else if (RubbishActivity.getFlag(rubbishActivity) == 85) {
          activityRubbishBinding.ivStep3.setImageResource(R.drawable.ic_rubbish_step_done)
        } else if (RubbishActivity.getFlag(rubbishActivity) == 100) {
          activityRubbishBinding.ivStep4.setImageResource(R.drawable.ic_rubbish_step_done)
          activityRubbishBinding.llProgress.visibility = View.GONE
          activityRubbishBinding.llResult.visibility = View.VISIBLE
          RubbishActivity.haltTime(rubbishActivity)
          return
        }
        // Checking before incrementing means a step icon is set on the tick that starts at its
        // value, and 100 is reached by the tick that began at 99.
        RubbishActivity.setFlag(rubbishActivity, RubbishActivity.getFlag(rubbishActivity) + 1)
        val rubbishSize = RubbishActivity.getRubbishSize(rubbishActivity).toDouble()
        val rubbishSize2 = RubbishActivity.getRubbishSize(rubbishActivity).toDouble()
        // The remaining size shrinks in step with progress: with getRubbishSize at 2000 and flag
        // now 26, 2000 - 0.26 * 2000 = 1480 is passed to updateRubbish.
        RubbishActivity.updateRubbish(rubbishActivity, (rubbishSize - RubbishActivity.getFlag(rubbishActivity) / 100.0 * rubbishSize2).toLong())
        activityRubbishBinding.progressBar.progress = RubbishActivity.getFlag(rubbishActivity)
        RubbishActivity.getHandler(rubbishActivity).postDelayed(this, 50L)
      }

      23 -> {
        (target as Activity).finish()
      }

      24 -> {
        DiscreteScrollView.DEFAULT_ORIENTATION
        (target as DiscreteScrollView).notifyCurrentItemChanged()
      }

      25 -> {
        (target as ActivityHolder).activity.finish()
      }

      26 -> {
        (target as View).isEnabled = true
      }

      27 -> {
        // Checks whether an active, available network exists and reports it; any exception while
        // checking counts as no network.
        val context = target as Context?
        try {
          val reporter = NetworkStateReporter()
          reporter.context = context
          var available = false
          try {
            val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
              val activeNetworkInfo = connectivityManager.activeNetworkInfo
              if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                available = true
              }
            }
          } catch (th: Exception) {
            // Any failure counts as no network
          }
          // Sends false when the context is null or the lookup throws, and true only when the
          // active network is present and available.
          reporter.report(available)
        } catch (th2: Throwable) {
          try {
            NpthGlobal.appContext
          } catch (th3: Throwable) {
            Scheduler.of(MainHandler.getInstance()).schedule()
            throw th3
          }
        }
        // Scheduled after the report on the normal path; when the outer catch rethrows, the
        // schedule call is made just before the throw instead.
        Scheduler.of(MainHandler.getInstance()).schedule()
      }

      28 -> {
        // The config is refreshed before the payload is built, and the JSON is serialized only
        // after the upload_scene tag has been added.
        val crashJson = target as JSONObject
        NpthGlobal.npthConfig.refresh()
        try {
          // A JSON failure is handed to ErrorLogger.log, and the upload still goes ahead.
          crashJson.put("upload_scene", "direct")
        } catch (e: JSONException) {
          ErrorLogger.log(e)
        }
        CrashUploader.upload("https://apmplus.volces.com/apm/collect/crash", crashJson.toString(), true)
      }

      else -> {
        // Handles every taskId without its own branch; with light mode 2 the flashlight is
        // switched on and a follow-up CallbackTask wrapping this runner with code 12 is posted 500
        // ms later.
        val toolFragment = target as ToolFragment
        if (ToolFragment.getLightMode(toolFragment) == 2) {
          StkFlashUtil.setFlashlightStatus(true)
          ToolFragment.getFlashHandler(toolFragment).postDelayed(CallbackTask(this, 12), 500L)
        }
      }
    }
  }

  /**
   * Each pass holds the pool lock while it counts in-use and idle connections and finds the
   * connection idle longest. It evicts that one if it has outlived the keep-alive or there are too
   * many idle; otherwise it waits until the oldest would expire. It returns only when the pool has
   * no connections at all, after clearing cleanupRunning.
   */
  private fun cleanupConnectionPool() {
    while (true) {
      val pool = target as ConnectionPool
      val nanoTime: Long = System.nanoTime()
      var waitNanos = 0L
      var longestIdleConnection: PooledConnection? = null
      var evict = false

      // The counts and the removal happen under the pool's monitor, so no connection can be
      // allocated or added between the scan and the decision.
      synchronized(pool) {
        var longestIdleDurationNs: Long = Long.MIN_VALUE
        var idleConnectionCount = 0
        var inUseConnectionCount = 0
        for (connection in pool.connections) {
          // A connection with live allocations at this instant is counted as in use and is never
          // an eviction candidate.
          if (pool.allocationCount(connection, nanoTime) > 0) {
            inUseConnectionCount++
            continue
          }
          idleConnectionCount++
          val idleDurationNs = nanoTime - connection.idleAtNs
          if (idleDurationNs > longestIdleDurationNs) {
            longestIdleDurationNs = idleDurationNs
            longestIdleConnection = connection
          }
        }
        waitNanos = pool.keepAliveDurationNs
        // With a 5-minute keep-alive, a longest idle time of 2 minutes and 3 idle connections
        // against a limit of 5, nothing is evicted and waitNanos becomes 3 minutes; with only
        // in-use connections the wait is the full keep-alive.
        if (longestIdleDurationNs < waitNanos && idleConnectionCount <= pool.maxIdleConnections) {
          if (idleConnectionCount > 0) {
            waitNanos -= longestIdleDurationNs
          } else if (inUseConnectionCount == 0) {
            // Clearing the flag inside the lock, before returning, lets other pool code see that
            // cleanup has stopped.
            pool.cleanupRunning = false
            waitNanos = -1L
          }
        } else {
          // Also reached when the idle count exceeds the limit, so the longest-idle connection
          // goes even if it is younger than the keep-alive.
          pool.connections.remove(longestIdleConnection)
          evict = true
        }
      }

      // The socket is closed after the lock is released, so a slow close does not stop other
      // threads from using the pool.
      if (evict) {
        IoUtil.closeQuietly(longestIdleConnection!!.socket())
        // A zero wait makes the loop rescan at once, so several expired connections are evicted
        // one per pass.
        waitNanos = 0L
      }
      if (waitNanos == -1L) {
        return
      }
      // An interrupt during the wait evicts every connection, and the loop then continues with a
      // fresh scan.
      try {
        val lockedPool = target as ConnectionPool
        // Object.wait takes milliseconds plus extra nanoseconds: 1,500,000 ns splits into 1 ms and
        // 500,000 ns.
        val waitMillis = waitNanos / 1000000L
        val remainingNanos = waitNanos - 1000000L * waitMillis
        synchronized(lockedPool) {
          val nanos = remainingNanos.toInt()
          // A zero wait is skipped because wait(0, 0) would block until notified; wait also
          // releases the pool lock and returns early if the pool is notified.
          if (waitMillis > 0L || nanos > 0) {
            (lockedPool as java.lang.Object).wait(waitMillis, nanos)
          }
        }
      } catch (e: InterruptedException) {
        (target as ConnectionPool).evictAll()
      }
    }
  }
}
