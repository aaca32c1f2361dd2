/*
 * Copies the audio and video tracks of a content URI into an MP4 file without re-encoding, cut
 * between startMs and endMs, and carries the rotation metadata over. The first loop selects
 * tracks, registers them with the muxer and sizes a shared buffer. Samples are then read in
 * extractor order and written until the source ends, endMs is passed, or the scope is cancelled.
 * The muxer and extractor are released in finally either way.
 */
package compose.video

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import java.io.IOException
import java.nio.ByteBuffer
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.VideoTrimmer(
    context: Context,
    sourceUri: String,
    outputPath: String,
    startMs: Int,
    endMs: Int
) {
    val extractor = MediaExtractor()
    extractor.setDataSource(context, Uri.parse(sourceUri), null)
    val trackCount = extractor.trackCount
    val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    // Maps extractor track indices to muxer track indices, with an entry only for selected tracks.
    val indexMap = HashMap<Int, Int>(trackCount)
    // A value of -1 means no selected track reported KEY_MAX_INPUT_SIZE; otherwise it becomes the
    // largest size reported.
    var bufferSize = -1
    for (i in 0 until trackCount) {
        val format = extractor.getTrackFormat(i)
        val mime = format.getString(MediaFormat.KEY_MIME)
        var selectCurrentTrack = false
        // Other MIME types are neither selected nor added, so the extractor never returns their
        // samples.
        if (mime!!.startsWith("audio/")) {
            selectCurrentTrack = true
        } else if (mime.startsWith("video/")) {
            selectCurrentTrack = true
        }
        if (selectCurrentTrack) {
            extractor.selectTrack(i)
            val dstIndex = muxer.addTrack(format)
            indexMap[i] = dstIndex
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                val newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                bufferSize = if (newSize > bufferSize) newSize else bufferSize
            }
        }
    }
    if (bufferSize < 0) {
        bufferSize = 8192
    }
    //旋转SetOrientationHint的角度
    val retriever = MediaMetadataRetriever()
    retriever.setDataSource(context, Uri.parse(sourceUri))
    val rotationString =
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
    try {
        retriever.release()
    } catch (e: IOException) {
    }
    if (rotationString != null) {
        // The hint must be set before muxer.start, and negative values are skipped.
        val rotation = rotationString.toInt()
        if (rotation >= 0) {
            muxer.setOrientationHint(rotation)
        }
    }

    // A startMs of 0 or less reads from the beginning. The seek lands on the sync sample closest
    // to the requested time in microseconds.
    if (startMs > 0) {
        extractor.seekTo(
            startMs * 1000L,
            MediaExtractor.SEEK_TO_CLOSEST_SYNC
        )
    }
    val dstBuf = ByteBuffer.allocate(bufferSize)
    val bufferInfo = MediaCodec.BufferInfo()
    try {
        muxer.start()
        while (true) {
            // Checked once per sample, so cancellation still reaches muxer.stop.
            if (!isActive) break
            bufferInfo.offset = 0
            bufferInfo.size = extractor.readSampleData(dstBuf, 0)
            // A negative size means no samples remain.
            if (bufferInfo.size < 0) {
                bufferInfo.size = 0
                break
            }
            bufferInfo.presentationTimeUs = extractor.sampleTime
            val presentationTimeUs = bufferInfo.presentationTimeUs
            // An endMs of 0 or less copies to the end. With endMs 3000, the loop stops at the
            // first sample of any track later than 3,000,000 µs.
            if (endMs > 0 && presentationTimeUs > endMs * 1000L) {
                break
            }
            bufferInfo.flags = extractor.sampleFlags
            val trackIndex = extractor.sampleTrackIndex
            // The lookup succeeds because only selected tracks yield samples.
            muxer.writeSampleData(
                indexMap[trackIndex]!!, dstBuf,
                bufferInfo
            )
            extractor.advance()
        }
        muxer.stop()
    } catch (e: IllegalStateException) {
        throw e
    } finally {
        muxer.release()
        extractor.release()
    }
}
