/*
 * Routes callbacks from many unrelated libraries (ad SDKs, camera, permissions, account and
 * payment flows, dialogs, task listeners) into one class, ListenerAdapter. Its untyped target and
 * integer adapterKind decide what each callback does. Each override casts target to the type its
 * kind expects and calls into that object, so the constructor that built the adapter fixes which
 * callbacks are meaningful. The class also carries a Reed-Solomon decoder: decodeBlock gathers a
 * byte block, then decodeReedSolomon computes syndromes and corrects errors in place through
 * runEuclideanAlgorithm, findErrorLocations and findErrorMagnitudes, all doing field arithmetic
 * through a GaloisField target. Secondary constructors build string maps from JSON pairs, latches,
 * route sets and other targets, and toJsonString writes a map back out.
 */
package app.util.misc

import flc.ast.R
import capture.FolderCreateListener

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import pay.PayCallback
import pay.PayLog

import seekbar.OnSeekChangeListener
import seekbar.SeekBarView

import itemclick.OnItemClickListener

import ui.titlebar.TitleBarListener

import reedsolomon.GaloisField
import reedsolomon.GaloisFieldPoly
import com.google.zxing.common.reedsolomon.ReedSolomonException

import com.google.zxing.ChecksumException

import reqcallback.ReqCallbackAdapter

import gdtadapter.GdtFullVideoAd
import gdtadapter.GdtInterstitialAd
import gdtadapter.GdtNativeAd

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View

import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.X_2
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.bytedance.sdk.openadsdk.core.component.reward.view.lp.EventValues
import com.king.zxing.CameraScanState
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.otaliastudios.cameraview.BitmapCallback
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError
import com.valtaza.camera.kit.filter.CameraActivity
import com.valtaza.camera.kit.height.AltimeterDefActivity
import com.valtaza.camera.kit.height.AltimeterStep
import com.valtaza.camera.kit.height.OnAltimeterStepListener
import com.valtaza.camera.kit.id.IdCameraActivity
import com.valtaza.file.transfer.FileReceiveScanQrActivity1
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity1
import com.valtaza.file.transfer.base.BaseSendShowQrFragment
import com.valtaza.picselect.activity.PictureSelectActivity
import com.valtaza.picselect.entity.SelectMediaEntity
import com.valtaza.picselect.fragment.SelectPhotoFragment
import com.valtaza.usersys.lib.UserModule
import com.valtaza.usersys.lib.user.bean.User
import com.valtaza.usersysui.lib.base.BaseBindPhoneFragment
import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment
import com.valtaza.usersysui.lib.base.BasePhoneLoginFragment
import com.valtaza.usersysui.lib.base.BaseUserCenterFragment
import com.valtaza.usersysui.lib.base.UserCenterLogoutListener
import com.valtaza.usersysui.lib.vip.BaseVipCenterFragment

import flc.ast.activity.MyScanActivity
import flc.ast.bean.MyShotBean
import flc.ast.fragment.ScanFragment
import flc.ast.manager.MyShotManager

import java.io.PrintWriter
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CountDownLatch

import okhttp3.Route

import org.json.JSONArray

import stark.common.basic.retrofit.INewReqRetCallback
import stark.common.basic.utils.FileUtil
import stark.common.basic.utils.ProgressConvertUtil
import stark.common.core.splash.ADBaseSplashActivity

/**
 * Holds the object it serves in target, plus a kind code. Callbacks cast target to a concrete
 * type, so pairing a kind with the wrong target type fails with ClassCastException at the first
 * callback. Overrides that switch on adapterKind, such as onADExposed or onResult, send every
 * unlisted kind to their else branch.
 */
class ListenerAdapter(var target: Any?, val adapterKind: Int) :
    OnSeekChangeListener,
    BitmapCallback,
    OnCanceledListener,
    OnFailureListener,
    OnSuccessListener<Any?>,
    OnItemClickListener,
    TitleBarListener,
    OnAltimeterStepListener,
    OnConfirmListener,
    PermissionUtils.SingleCallback,
    INewReqRetCallback,
    PayCallback,
    NativeADEventListener,
    UnifiedInterstitialMediaListener {

    @JvmField
    val config = ConfigData()

    private fun resetState() {

    }

    private fun releaseState() {

    }

    private fun handleAdError(error: AdError) {

    }

    private fun handleVideoError(error: AdError) {

    }


    override fun onVideoReady(videoDuration: Long) {

    }

    override fun onVideoStart() {

    }

    override fun onVideoPause() {

    }

    override fun onVideoComplete() {
        // Runs only for a GdtFullVideoAd target; the completion event is forwarded to mGMAd only
        // when that object is present, otherwise the callback just logs.
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
        if ((target as GdtFullVideoAd).mGMAd != null) {
            val array = SparseArray<Any>()
            EventValues.fill(1026, array, -99999987, -99999985, Void::class.java)
            (target as GdtFullVideoAd).mGMAd.apply(array)
        }
    }

    override fun onVideoError(error: AdError?) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
        // Both the ad object and the error must be non-null; a null error drops the event rather
        // than forwarding one without details.
        if ((target as GdtFullVideoAd).mGMAd != null && error != null) {
            val array = SparseArray<Any>()
            EventValues.fill(1021, array, -99999987, -99999985, Void::class.java)
            // Message and code are added after EventValues.fill so the receiver of mGMAd.apply
            // gets them in the same array as the event.
            array.put(8015, error.getErrorMsg())
            array.put(8014, error.getErrorCode())
            (target as GdtFullVideoAd).mGMAd.apply(array)
        }
    }

    override fun onVideoPageOpen() {

    }

    override fun onVideoPageClose() {

    }

    override fun onVideoInit() {

    }

    override fun onVideoLoading() {

    }

    override fun onADError(error: AdError?) {

    }

    override fun onADExposed() {
        // Kind 27 means the target is a GdtInterstitialAd, which is notified directly; any other
        // kind is treated as a GdtNativeAd whose mGMAd, if set, receives an event array.
        when (adapterKind) {
            27 -> {
                (target as GdtInterstitialAd).notifyOnShowAd()
            }

            else -> {
                if ((target as GdtNativeAd).mGMAd != null) {
                    val array = SparseArray<Any>()
                    EventValues.fill(1008, array, -99999987, -99999985, Void::class.java)
                    (target as GdtNativeAd).mGMAd.apply(array)
                }
            }
        }
    }

    override fun onADClicked() {
        // Same split as onADExposed: interstitial targets report the click directly, while native
        // targets forward an event array built with a different code.
        when (adapterKind) {
            27 -> {
                (target as GdtInterstitialAd).notifyOnClickAd()
            }

            else -> {
                if ((target as GdtNativeAd).mGMAd != null) {
                    val array = SparseArray<Any>()
                    EventValues.fill(1009, array, -99999987, -99999985, Void::class.java)
                    (target as GdtNativeAd).mGMAd.apply(array)
                }
            }
        }
    }

    override fun onADStatusChanged() {

    }

    override fun callback(
        isAllGranted: Boolean,
        granted: MutableList<String?>,
        deniedForever: MutableList<String?>,
        denied: MutableList<String?>
    ) {
        // Runs after a permission request for a BaseSendShowQrFragment. A full grant continues
        // setup, while any denial, including a partial one, shows a message and closes the host
        // activity. activity!! throws if the fragment is no longer attached.
        val fragment = target as BaseSendShowQrFragment
        if (isAllGranted) {
            fragment.initAfterGetPermission()
        } else {
            X_2.a(R.string.send_permission_denied)
            fragment.activity!!.finish()
        }
    }

    /**
     * Dispatches account request results by kind. Most branches close the fragment's progress
     * dialog first; kind 15 on success keeps it open for its follow-up request. When a result is
     * missing or false, the branches pass msg to X_2.b.
     */
    override fun onResult(id: Int, msg: String?, obj: Any?) {
        when (adapterKind) {
            14 -> {
                // Kind 14: a null user leaves the bind screen open; otherwise the fragment
                // navigates back.
                val phoneUser = obj as User?
                val fragment = target as BaseBindPhoneFragment
                fragment.dismissDialog()
                if (phoneUser == null) {
                    X_2.b(msg)
                    return
                }
                fragment.activity!!.onBackPressed()
            }

            15 -> {
                // Kind 15: obj must be a non-null Boolean here, unlike kinds 17 and 18. On success
                // a user info request starts with this adapter wrapped as kind 16.
                val isSuccess: Boolean = obj as Boolean
                val fragment = target as BaseModifyPhoneFragment
                if (isSuccess) {
                    UserModule.userApi()
                        .getUserInfo(fragment, ReqCallbackAdapter(this, 16));
                } else {
                    fragment.dismissDialog();
                    X_2.b(msg);
                }
            }

            16 -> {
                // Kind 16: a non-null user ends the flow with RESULT_OK so the calling activity
                // can tell that login succeeded.
                val user = obj as User?
                val fragment = target as BasePhoneLoginFragment
                fragment.dismissDialog()
                if (user == null) {
                    X_2.b(msg)
                    return
                }
                fragment.activity!!.setResult(Activity.RESULT_OK)
                fragment.activity!!.finish()
            }

            17 -> {
                // A null obj counts as failure, so a missing Boolean never throws; for example
                // obj=null gives isSuccess=false and msg is passed on.
                val isSuccess: Boolean = obj?.let { obj as Boolean } ?: false
                val fragment = target as BaseUserCenterFragment
                fragment.dismissDialog()
                if (isSuccess) {
                    // Refreshes the user info with no callback, so nothing here reacts to the
                    // refreshed data.
                    UserModule.userApi()
                        .getUserInfo(fragment, null)
                } else
                    X_2.b(msg)
            }

            18 -> {
                val isSuccess: Boolean = obj?.let { obj as Boolean } ?: false
                // Kind 18: the target is the logout listener, and its userCenterFragment owns both
                // the dialog and the activity; logout runs before the activity is finished.
                val logoutListener = target as UserCenterLogoutListener
                logoutListener.userCenterFragment.dismissDialog()
                if (isSuccess) {
                    UserModule.userApi()
                        .logout()
                    logoutListener.userCenterFragment.activity!!.finish()
                } else
                    X_2.b(msg)
            }

            else -> {
                // Any other kind carries a VIP product list, and the dialog is dismissed with a
                // 500 argument rather than immediately.
                val list = obj as MutableList<Any?>?
                val fragment = target as BaseVipCenterFragment
                fragment.dismissDialog(500)
                // An empty or missing list reports msg but does not return, so the list adapter
                // below still receives it.
                if (list == null || list.size == 0) {
                    X_2.b(msg)
                }
                // Updates only when the fragment already has a list adapter, then reapplies the
                // selection to the new data.
                if (BaseVipCenterFragment.getListAdapter(fragment) != null) {
                    BaseVipCenterFragment.getListAdapter(fragment).setNewInstance(list)
                    BaseVipCenterFragment.refreshSelection(fragment)
                }
            }
        }
    }

    override fun onConfirm() {
        when (adapterKind) {
            // Kind 12: confirming the dialog turns QR analysis back on for the receive screen's
            // camera scan.
            12 -> {
                ((target as BaseReceiveScanQrActivity1).cameraScan as CameraScanState).isAnalyze = true
            }

            else -> {
                // Other kinds delete the ScanFragment's selected shots from MyShotManager's
                // collection, matching each one by shotID.
                val manager = MyShotManager.getInstance()
                val fragment = target as ScanFragment
                val selectedList = ScanFragment.getSelectedList(fragment)
                if (selectedList != null && !selectedList.isEmpty()) {
                    // Iterates over a copy of collectList, so removing entries through manager.del
                    // cannot disturb the loop.
                    for (myShotBean in ArrayList(manager.collectList)) {
                        if (selectedList.contains((myShotBean as MyShotBean).shotID)) {
                            manager.del(myShotBean)
                        }
                    }
                }

                // After deletion the selection is cleared and the shot list reloaded, so the
                // fragment neither shows nor tracks the removed IDs.
                ScanFragment.getSelectedList(fragment).clear()
                X_2.a(R.string.delete_success)
                ScanFragment.refreshShotData(fragment)
            }
        }
    }

    override fun onTitleClick(view: View?) {

    }

    override fun onRightClick(view: View?) {

    }

    /**
     * Only the left title button acts; it behaves like a back press on the receive activity.
     */
    override fun onLeftClick(view: View?) {
        (target as FileReceiveScanQrActivity1).onBackPressed()
    }

    override fun onAuthCallback() {
        (target as AuthTask).a()
    }


    /**
     * Kind 5 targets a CountDownLatch(1), so whichever of success, failure or cancel arrives first
     * releases any waiting thread. Later countDown calls on a zero count have no effect.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Opens the preview in the host PictureSelectActivity at the clicked position; the leading 2
     * is passed through unchanged.
     */
    override fun onItemClick(position: Int, item: Any?) {
        val media = item as SelectMediaEntity?
        ((target as SelectPhotoFragment).activity as PictureSelectActivity).goPreview(2, position)
    }

    override fun onProgressChanged(seekBar: SeekBarView, progress: Float, fromUser: Boolean) {
        // Ignores programmatic changes, so setting the bar in code does not move exposure. User
        // moves are converted from the 0..maxProgress scale into the camera's exposure-correction
        // range before being applied.
        if (fromUser) {
            val act = target as CameraActivity
            // Changes made while mCameraOptions is null are dropped, since there is no range to
            // map into.
            if (act.mCameraOptions != null) {
                val value = ProgressConvertUtil.progress2value(
                    progress.toInt(),
                    act.mCameraOptions.getExposureCorrectionMinValue(),
                    act.mCameraOptions.getExposureCorrectionMaxValue(),
                    seekBar.maxProgress.toInt()
                )
                act.mDataBinding.cameraView.setExposureCorrection(value)
            }
        }
    }

    /**
     * Writes the object's string form through the PrintWriter target, followed by a line
     * separator.
     */
    fun printObject(obj: Serializable?) {
        (target as PrintWriter).println(obj)
    }

    override fun onBitmapReady(bitmap: Bitmap?) {
        when (adapterKind) {
            // Kind 4 handles an ID capture: it hides the live camera and frame, shows the bitmap
            // in the preview, keeps it in mCurBmp for later steps, and swaps the shoot controls
            // for the confirm controls.
            4 -> {
                val act = (target as IdCameraActivity)
                act.mDataBinding.cameraView.visibility = View.GONE
                act.mDataBinding.ivPreview.visibility = View.VISIBLE
                act.mDataBinding.ivFrame.visibility = View.INVISIBLE
                act.mDataBinding.ivPreview.setImageBitmap(bitmap)
                act.mCurBmp = bitmap
                act.mDataBinding.llShoot.visibility = View.GONE
                act.mDataBinding.llConfirm.visibility = View.VISIBLE
            }

            else -> {
                // Other kinds reach MyScanActivity through the owner of the FolderCreateListener
                // target. They save the bitmap as PNG at a generated path under /MyTemporary, then
                // hand both the bitmap and the path to deliverShootResult.
                val act = ((target as FolderCreateListener).owner) as MyScanActivity

                val picPath = FileUtil.generateFilePath(
                    "/MyTemporary",
                    act.getString(R.string.my_scan_picture_name)
                )

                // Saving happens before delivery, so the path that is handed on already refers to
                // the written file.
                ImageUtils.save(bitmap, FileUtils.getFileByPath(picPath), Bitmap.CompressFormat.PNG)
                MyScanActivity.deliverShootResult(act, MyScanActivity.ScanType, bitmap, picPath)
            }
        }
    }

    @Throws(ChecksumException::class)
    fun decodeBlock(data: ByteArray, start: Int, end: Int, rotation: Int, pass: Int) {
        // Pulls one interleaved block out of data, corrects it and writes it back. Pass 0 takes
        // every byte (skip 1); pass 1 takes even indices and pass 2 odd ones (skip 2). For
        // example, end=8, rotation=2, pass=2 scans 10 positions, odd i=1,3,...,9 fill block[0..4],
        // and rotation/skip=1 is passed as the check symbol count. Needs the kind-9 layout, where
        // target is an inner adapter over GaloisField.
        val skip = if (pass == 0) 1 else 2
        val blockLen = (end + rotation) / skip
        val block: IntArray = IntArray(blockLen)

        var i = 0
        while (i < (end + rotation)) {
            if (pass == 0 || i % 2 == pass - 1) {
                // Bytes are masked to 0..255 so negative Java bytes become valid field symbols.
                block[i / skip] = data[i + start].toInt() and 0xff
            }
            i++
        }
        try {
            (target as ListenerAdapter).decodeReedSolomon(block, rotation / skip)
            // 将修改后的数据赋值给源数组
            i = 0
            // Only positions below end are copied back; the trailing rotation positions are not
            // written to data.
            while (i < end) {
                if (pass == 0 || i % 2 == pass - 1) {
                    data[i + start] = block[i / skip].toByte()
                }
                i++
            }
        } catch (e: ReedSolomonException) {
            // Any uncorrectable block surfaces as a ChecksumException, so callers see a single
            // failure type.
            throw ChecksumException.getChecksumInstance()
        }
    }


    /**
     * @param received    数据块
     * @param twoS        校验码的位数
     */
    @Throws(ReedSolomonException::class)
    fun decodeReedSolomon(received: IntArray, twoS: Int) {
        // Corrects received in place. Syndromes decide whether there are any errors; if so, sigma
        // and omega from the Euclidean step give error positions and values, which are XORed into
        // received. twoS is both the check symbol count and the syndrome count. Target must be a
        // GaloisField, so this runs on the inner kind-7 adapter. Empty input is rejected.
        if (received.size == 0)
            throw IllegalArgumentException()

        var receivedNew = received

        // Leading zero coefficients are dropped for evaluation only: [0,0,5,7] becomes [5,7] and
        // [0,0,0] becomes [0]. The polynomial's value does not change.
        if (received.size > 1 && received[0] == 0) {
            var cut = 1
            while (cut < received.size && received[cut] == 0) cut++

            if (cut == received.size) {
                receivedNew = intArrayOf(0)
            } else {
                receivedNew = IntArray(received.size - cut)
                java.lang.System.arraycopy(received, cut, receivedNew, 0, receivedNew.size)
            }
        }

        // Syndromes are stored in reverse: with twoS=4, i=0 lands at index 3 and i=3 at index 0.
        val syndromeCoefficients = IntArray(twoS)

        var noError = true
        for (i in 0..<twoS) {
            // Evaluate the received polynomial at the field element for (generatorBase + i)
            val point = (target as GaloisField).expTable[(target as GaloisField).generatorBase + i]
            var eval: Int
            // A zero point yields the last coefficient, point 1 yields the XOR of all
            // coefficients, and any other point uses Horner's rule; for example [5,7] at point p
            // gives multiply(p,5) xor 7.
            if (point == 0) {
                eval = receivedNew[receivedNew.size - 1]
            } else if (point == 1) {
                eval = 0
                for (coefficient in receivedNew) {
                    eval = eval xor coefficient
                }
            } else {
                eval = receivedNew[0]
                for (j in 1 until receivedNew.size) {
                    eval = (target as GaloisField).multiply(point, eval) xor receivedNew[j]
                }
            }
            syndromeCoefficients[twoS - 1 - i] = eval
            if (eval != 0) {
                noError = false
            }
        }
        // All-zero syndromes mean the block is already consistent, so received is left untouched.
        if (noError) {
            return
        }
        val syndrome = GaloisFieldPoly(target as GaloisField, syndromeCoefficients)
        // The first argument is the monomial x^twoS; the result holds the error locator sigma and
        // the evaluator omega.
        val sigmaOmega = runEuclideanAlgorithm((target as GaloisField).buildMonomial(twoS, 1), syndrome, twoS)
        val sigma = sigmaOmega[0]
        val omega = sigmaOmega[1]
        val errorLocations = findErrorLocations(sigma)
        val errorMagnitudes = findErrorMagnitudes(omega, errorLocations)
        var i = 0
        while (i < errorLocations.size) {
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // Positions count from the end of the original received, so stripping leading zeros
            // above does not shift them; size 10 and log 3 give position 6. A negative position
            // means the locator points outside the block.
            val position = received.size - 1 - (target as GaloisField).logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // Adding in the field is XOR, so applying the magnitude cancels the error value.
            received[position] = received[position] xor errorMagnitudes[i]
            i++
        }
    }

    /*
   计算欧几里得结果
   */
    private fun runEuclideanAlgorithm(a: GaloisFieldPoly, b: GaloisFieldPoly, R: Int): Array<GaloisFieldPoly> {
        // Assume a's degree is >= b's
        var a = a
        var b = b
        // Ensures the first operand has the higher degree, so the division below starts from the
        // larger polynomial.
        if (a.getDegree() < b.getDegree()) {
            val temp = a
            a = b
            b = temp
        }

        // Tracks remainders r and coefficients t. R is twoS, and the loop stops once the degree of
        // r drops below R/2; for example R=4 stops at degree 1 or less.
        var rLast = a
        var r = b
        var tLast: GaloisFieldPoly = (target as GaloisField).zero
        var t: GaloisFieldPoly = (target as GaloisField).one

        // Run Euclidean algorithm until r's degree is less than R/2
        while (r.getDegree() >= R / 2) {
            val rLastLast = rLast
            val tLastLast = tLast
            rLast = r
            tLast = t

            // Divide rLastLast by rLast, with quotient in q and remainder in r
            if (rLast.isZero()) {
                // A zero divisor means the remainders ran out before reaching the target degree,
                // so decoding fails.
                throw ReedSolomonException("r_{i-1} was zero")
            }
            r = rLastLast
            var q: GaloisFieldPoly = (target as GaloisField).zero
            // Polynomial long division: each step cancels the leading term of r with a scaled,
            // shifted rLast and adds that monomial to the quotient q.
            val denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree())
            val dltInverse = (target as GaloisField).inverse(denominatorLeadingTerm)
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                val degreeDiff = r.getDegree() - rLast.getDegree()
                val scale = (target as GaloisField).multiply(r.getCoefficient(r.getDegree()), dltInverse)
                q = q.addOrSubtract((target as GaloisField).buildMonomial(degreeDiff, scale))
                r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale))
            }

            // t follows the recurrence t_i = q*t_{i-1} + t_{i-2}; subtraction equals addition in
            // this field.
            t = q.multiply(tLast).addOrSubtract(tLastLast)

            // Guards against the outer loop repeating without the remainder shrinking.
            if (r.getDegree() >= rLast.getDegree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
        }
        // Both t and r are scaled by the inverse of t(0), so sigma's constant term becomes 1. A
        // zero t(0) cannot be normalized and is reported as a decode failure.
        val sigmaTildeAtZero = t.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = (target as GaloisField).inverse(sigmaTildeAtZero)
        val sigma: GaloisFieldPoly = t.multiplyScalar(inverse)
        val omega: GaloisFieldPoly = r.multiplyScalar(inverse)

        return arrayOf(sigma, omega)
    }

    // Calculate error locations
    private fun findErrorLocations(errorLocator: GaloisFieldPoly): IntArray {
        // The locator's degree is the expected error count. With one error, the location is read
        // straight from the x coefficient. Otherwise every nonzero field element is tried, the
        // inverse of each root is recorded, and the search stops once all are found. Fewer roots
        // than the degree means too many errors.
        val numErrors = errorLocator.getDegree()
        val result = IntArray(numErrors)
        if (numErrors == 1) { // shortcut
            result[0] = errorLocator.getCoefficient(1)
            return result
        }
        var e = 0
        var i = 1
        while (i < (target as GaloisField).size && e < numErrors) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = (target as GaloisField).inverse(i)
                e++
            }
            i++
        }
        if (e != numErrors) {
            throw ReedSolomonException("Error locator degree does not match number of roots")
        }
        return result
    }

    private fun findErrorMagnitudes(
        errorEvaluator: GaloisFieldPoly,
        errorLocations: IntArray
    ): IntArray {
        // This is directly applying Forney's Formula
        val s = errorLocations.size
        // Forney's formula for each error: omega evaluated at X_i^-1, divided by the product of (1
        // + X_j*X_i^-1) over all other locations.
        val result = IntArray(s)
        for (i in 0..<s) {
            val xiInverse = (target as GaloisField).inverse(errorLocations[i])
            var denominator = 1
            for (j in 0..<s) {
                if (i != j) {
                    // 1 + term, where addition in the field is xor on the lowest bit
                    var term: Int = (target as GaloisField).multiply(errorLocations[j], xiInverse)
                    // Adding 1 in the field is XOR with 1, which flips the lowest bit: term 6
                    // gives 7 and term 7 gives 6.
                    val termPlus1 = if ((term and 0x1) == 0) term or 1 else term and 1.inv()
                    denominator = (target as GaloisField).multiply(denominator, termPlus1)
                }
            }
            result[i] = (target as GaloisField).multiply(errorEvaluator.evaluateAt(xiInverse),
                (target as GaloisField).inverse(denominator))
            // A nonzero generatorBase adds one more factor of X_i^-1 to the magnitude.
            if ((target as GaloisField).generatorBase != 0) {
                result[i] = (target as GaloisField).multiply(result[i], xiInverse)
            }
        }
        return result
    }


    /**
     * Builds a kind-1 adapter over a LinkedHashMap from an array of string pairs;
     * [["a","1"],["b","2"]] gives {a=1, b=2} in that order. A repeated key keeps its first
     * position but takes the later value. Any parse error is logged, and the pairs read before it
     * stay in the map.
     */
    constructor(json: String?) : this(LinkedHashMap<String, String>(), 1) {
        try {
            val jsonContain = JSONArray(json)
            for (i in 0 until jsonContain.length()) {
                val subContain: JSONArray = jsonContain.getJSONArray(i)
                (target as LinkedHashMap<String, String>)
                    .put(subContain.getString(0), subContain.getString(1))
            }
        } catch (e: Throwable) {
            PayLog.logError(e)
        }
    }

    /**
     * Uses the text itself as target, with kind 26.
     */
    constructor(text: String?, map: HashMap<*, *>?) : this(text, 26)

    /**
     * Wraps the context in a ContextHolder, with kind 0.
     */
    constructor(context: Context) : this(ContextHolder(context), 0)

    /**
     * Reverses the JSON constructor: each map entry becomes a two-element array, in the map's
     * iteration order. On any failure the error is logged and an empty JSON array string is
     * returned.
     */
    fun toJsonString(): String {
        // 逆过程
        try {
            val jsonContain = JSONArray()
            for (entry in (target as LinkedHashMap<*, *>)) {
                val subContain = JSONArray()
                subContain.put(entry.key).put(entry.value)
                jsonContain.put(subContain)
            }
            return jsonContain.toString()
        } catch (e: Throwable) {
            PayLog.logError(e)
        }

        return JSONArray().toString()
    }

    /**
     * Picks a default target for each kind: 5 gets a single-count latch for the task listeners, 9
     * an inner kind-7 adapter over the decoder GaloisField, 10 a route set for removeRoute, 23 no
     * target, and every other kind a LinkedHashMap.
     */
    constructor(adapterKind: Int) : this(
        when (adapterKind) {
            5 -> {
                CountDownLatch(1)
            }
            9 -> {
                ListenerAdapter(GaloisField.DECODER_FIELD, 7)
            }
            10 -> {
                LinkedHashSet<Any>()
            }
            23 -> {
                null
            }

            else -> {
                LinkedHashMap<Any, Any>()
            }
        }, adapterKind
    )

    companion object {
        @JvmField
        @Volatile
        var instance: ListenerAdapter? = null
    }

    /**
     * Synchronized on this adapter, so concurrent removals from the kind-10 route set are
     * serialized among callers that also lock it.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * Delegates to the splash activity target to move on to the main screen.
     */
    fun goToMain() {
        (target as ADBaseSplashActivity).goToMainActivity()
    }

    /**
     * Swaps the tip image for the current altimeter step; a null or any other step leaves the
     * image unchanged.
     */
    override fun showAltimeterStep(newStep: AltimeterStep?) {
        val act = target as AltimeterDefActivity
        when (newStep) {
            AltimeterStep.GROUND -> {
                act.mDataBinding.ivStepTip.setImageResource(R.drawable.ic_altimeter_tip_ground)
            }

            AltimeterStep.BOTTOM -> {
                act.mDataBinding.ivStepTip.setImageResource(R.drawable.ic_altimeter_tip_bottom)
            }

            AltimeterStep.TOP -> {
                act.mDataBinding.ivStepTip.setImageResource(R.drawable.ic_altimeter_tip_top)
            }

            else -> {
            }
        }
    }
}
