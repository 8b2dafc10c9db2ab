/*
 * Writes downloaded response bodies and bitmaps to files, creates and deletes directories and
 * files, and shrinks bitmaps. saveImage and saveImageToGallery share the same 2048-byte copy loop,
 * and the gallery variant then registers the written file with the media store and requests a
 * media scan. zipPic samples a bitmap down by an integer factor and passes the result to
 * compressImage, which re-encodes it at falling JPEG quality while the encoding exceeds 1024 KB.
 * The path helpers treat null or whitespace-only paths as having no file.
 */
package com.mobile.base.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

@Suppress("unused")
object FileUtil {

    /**
     * 保存从网络获取的数据
     *
     * @param context 上下文
     * @param body 数据
     * @param destFile 要保存数据的文件
     */
    fun saveImage(context: Context, body: ResponseBody, destFile: File) {

        var inputStream: InputStream? = null
        val buffer = ByteArray(2048)
        var fileOutputStream: FileOutputStream? = null
        try {
            inputStream = body.byteStream()
            // Creates any missing parent directories so the FileOutputStream constructor can open
            // the target; the mkdirs result is not checked.
            if (!destFile.parentFile.exists())
                destFile.parentFile.mkdirs()
            fileOutputStream = FileOutputStream(destFile)

            // read returns -1 at end of stream, and each write uses the count actually read, so a
            // short final chunk writes only its valid bytes.
            var lenghth = inputStream!!.read(buffer)
            while (lenghth != -1) {
                fileOutputStream.write(buffer, 0, lenghth)
                lenghth = inputStream.read(buffer)
            }
            fileOutputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Null checks cover the case where opening a stream threw before it was assigned.
                inputStream?.close()
                fileOutputStream?.close()
            } catch (e: IOException) {
                Log.e("saveFile", e.message)
            }
        }
    }

    /**
     * 保存从网络获取的数据 and 刷新图库
     *
     * @param context 上下文
     * @param body 数据
     * @param destFile 要保存数据的文件
     */
    fun saveImageToGallery(context: Context, body: ResponseBody, destFile: File) {

        var inputStream: InputStream? = null
        val buffer = ByteArray(2048)
        var fileOutputStream: FileOutputStream? = null
        try {
            inputStream = body.byteStream()
            if (!destFile.parentFile.exists())
                destFile.parentFile.mkdirs()
            fileOutputStream = FileOutputStream(destFile)

            var lenghth = inputStream!!.read(buffer)
            while (lenghth != -1) {
                fileOutputStream.write(buffer, 0, lenghth)
                lenghth = inputStream.read(buffer)
            }
            fileOutputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                fileOutputStream?.close()
            } catch (e: IOException) {
                Log.e("saveFile", e.message)
            }
        }

        // This runs after the finally block, so the media store insert is attempted whatever the
        // copy's outcome; a missing file surfaces here as FileNotFoundException.
        try {
            MediaStore.Images.Media.insertImage(context.contentResolver, destFile.absolutePath, "", null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()

        }

        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(destFile.absolutePath)))
    }

    fun createFileDir(context: Context, dir: String): File? {
        // Joins the cache directory and dir with a slash, so dir "img" becomes a subdirectory
        // named img under the cache directory.
        val dirPath = context.cacheDir.toString() + "/" + dir
        return if (createOrExistsDir(dirPath)) File(dirPath) else null
    }

    fun createOrExistsDir(dirPath: String): Boolean {
        return createOrExistsDir(getFileByPath(dirPath))
    }

    /**
     * True when the path is already a directory or mkdirs succeeds; an existing plain file at that
     * path, or a null file, gives false.
     */
    private fun createOrExistsDir(file: File?): Boolean {
        return if (file != null) {
            if (file.exists()) {
                file.isDirectory
            } else {
                file.mkdirs()
            }
        } else {
            false
        }
    }

    fun getFileByPath(filePath: String): File? {
        return if (isSpace(filePath)) null else File(filePath)
    }

    /**
     * The loop returns false at the first non-whitespace character, so only null or all-whitespace
     * input reaches true and makes getFileByPath return null.
     */
    private fun isSpace(s: String?): Boolean {
        if (s == null) return true
        var i = 0
        val len = s.length
        while (i < len) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
            ++i
        }
        return true
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param pPath 被删除目录的文件路径
     */
    fun deleteDir(pPath: String) {
        val dir = File(pPath)
        deleteDirWihtFile(dir)
    }

    /**
     * Files at each level are deleted first and subdirectories recurse, leaving the directory
     * empty before its own delete, since File.delete fails on a non-empty directory.
     */
    fun deleteDirWihtFile(dir: File?) {
        if (dir == null || !dir.exists() || !dir.isDirectory)
        // 判断是否是文件夹
            return
        for (file in dir.listFiles()) {
            if (file.isFile) // 判断是否是文件
                file.delete() // 删除文件
            else if (file.isDirectory) // 否则如果它是一个目录
                deleteDirWihtFile(file) // 递规的方式删除文件夹
        }
        dir.delete()// 删除目录本身
    }

    /**
     * 删除单个文件
     *
     * @param   fileName    被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    fun deleteFile(fileName: String): Boolean {
        // Only regular files are deleted; a directory path falls to the not-found branch and
        // returns false.
        val file = File(fileName)
        // 如果文件路径所对应的文件存在，并且是文件，则直接删除
        return if (file.exists() && file.isFile) {
            if (file.delete()) {
                println("删除单个文件" + fileName + "成功！")
                true
            } else {
                println("删除单个文件" + fileName + "失败！")
                false
            }
        } else {
            println("删除单个文件失败：" + fileName + "不存在！")
            false
        }
    }

    /**
     * bitmap存储到文件
     *
     * @param bitmap
     * @param filepath 存储的路径+文件名
     */
    fun saveBitmapFile(bitmap: Bitmap, filepath: String): File {
        // PNG is lossless, so the quality value 100 has no effect; the File is returned even when
        // writing failed.
        val file = File(filepath)
        try {
            val bos = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file
    }

    /**
     * 比例压缩，等比缩小，
     */
    fun zipPic(sourceBm: Bitmap, targetWidth: Float, targetHeight: Float): Bitmap {
        val opt = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, which is
        // why the first decode returns null.
        opt.inJustDecodeBounds = true
        opt.inPurgeable = true
        opt.inInputShareable = true
        val baos = ByteArrayOutputStream()
        sourceBm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val sourceBytes = baos.toByteArray()
        var bitmap = BitmapFactory.decodeByteArray(sourceBytes, 0, sourceBytes.size, opt) // 此时返回bm为空
        opt.inJustDecodeBounds = false
        //计算缩放比
        val w = opt.outWidth
        val h = opt.outHeight
        var be = 1
        // The factor comes from the longer side: 4000x3000 with targetWidth 1000 gives 4, and
        // 1000x3000 with targetHeight 1000 gives 3; the decoder rounds inSampleSize down to a
        // power of two, so 3 samples at 1/2.
        if (w > h && w > targetWidth) {
            be = (opt.outWidth / targetWidth).toInt()
        } else if (w <= h && h > targetHeight) {
            be = (opt.outHeight / targetHeight).toInt()
        }
        // Results below 1 are clamped so a small source decodes at full size.
        if (be <= 0) be = 1
        opt.inSampleSize = be
        bitmap = BitmapFactory.decodeByteArray(sourceBytes, 0, sourceBytes.size, opt)
        return compressImage(bitmap)
    }

    /**
     * 循环质量压缩，直到压缩后图片的大小不大于1024KB
     */
    fun compressImage(image: Bitmap): Bitmap {
        val bos = ByteArrayOutputStream() // 字节数组输出流
        var options = 100
        //质量压缩，把压缩后的数据放在ByteArrayOutputStream中
        image.compress(Bitmap.CompressFormat.PNG, options, bos)
        Log.i("qs", "" + bos.toByteArray().size)
        // Integer division means 1,049,599 bytes counts as 1024 KB and ends the loop; it also ends
        // once options falls below 0.
        while (bos.toByteArray().size / 1024 > 1024 && options >= 0) { // 循环判断如果压缩后图片是否大于1024kb,大于继续压缩
            Log.i("qs", "compressImage: $options")
            // Emptying the stream makes each pass measure only its own encoding.
            bos.reset() // 重置ByteArrayOutputStream即清空ByteArrayOutputStream
            image.compress(Bitmap.CompressFormat.JPEG, options, bos)// 这里压缩options%，把压缩后的数据存放到ByteArrayOutputStream中
            options -= 10 // 每次减10
        }
        val isBm = ByteArrayInputStream(bos.toByteArray())// 字节数组输入流
        // Decodes whichever encoding was written last.
        return BitmapFactory.decodeStream(isBm, null, null)!!
    }

    fun isFileExist(path: String): Boolean {
        return File(path).exists()
    }

}
