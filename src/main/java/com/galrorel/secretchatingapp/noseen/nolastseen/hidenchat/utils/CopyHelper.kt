package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

import timber.log.Timber

object CopyHelper {
    @JvmStatic
    fun copyAll(inputFolder: File, outputFolder: File) {
        val fileList = inputFolder.listFiles()
        // listFiles returns null when inputFolder is not a directory or cannot be read, and then
        // nothing is copied.
        if (fileList != null) {
            for (file in fileList) {
                // One level only: a subdirectory cannot be opened as a stream, so it is logged and
                // skipped.
                copyFile(file, outputFolder)
            }
        }
    }

    @JvmStatic
    fun copyFile(inputFile: File, outputFolder: File): Boolean {
        // Errors are logged and the result is false, so the caller can tell that a copy failed.
        try {
            mkdirs(outputFolder)
            FileInputStream(inputFile).use { inputStream ->
                val fileOut = File(outputFolder, inputFile.name)
                // Overwrites any same-named file in outputFolder. use closes both streams, also
                // when the copy throws.
                FileOutputStream(fileOut).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var read = inputStream.read(buffer)
                    while (read != -1) {
                        outputStream.write(buffer, 0, read)
                        read = inputStream.read(buffer)
                    }
                    outputStream.flush()
                }
            }
            return true
        } catch (e: FileNotFoundException) {
            Timber.i(e)
        } catch (e: Exception) {
            Timber.i(e)
        }
        return false
    }

    private fun mkdirs(dir: File) {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }
}
