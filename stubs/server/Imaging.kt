// Stand-in for the app's server: the picture work of the stand-in server (java.awt.image + ImageIO, headless).
package server

import java.awt.BasicStroke
import java.awt.Color
import java.awt.RenderingHints
import java.awt.geom.Ellipse2D
import java.awt.image.BufferedImage
import java.awt.image.ConvolveOp
import java.awt.image.Kernel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Where face [index] of [faces] sits in a w×h picture: faces side by side, left to right, in the upper middle. */
fun faceBox(w: Int, h: Int, faces: Int, index: Int): Ellipse2D.Double {
    val n = faces.coerceAtLeast(1)
    val column = w.toDouble() / n
    val bw = minOf(column * 0.6, h * 0.3)
    val bh = bw * 1.3
    return Ellipse2D.Double(column * index.coerceIn(0, n - 1) + (column - bw) / 2, h * 0.4 - bh / 2, bw, bh)
}

/**
 * A generated template picture: a plain background coloured from [seed] with [faces] plain faces; [phase] moves the
 * colour for video frames. Only the faces are solid blocks (the bodies are outlines), as a face detector sees them.
 */
fun drawTemplate(w: Int, h: Int, seed: Int, faces: Int, phase: Int = 0): BufferedImage {
    val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    val hue = (seed * 0.137f + phase * 0.03f) % 1f
    g.color = Color.getHSBColor(hue, 0.6f, 0.6f)
    g.fillRect(0, 0, w, h)
    for (i in 0 until faces) {
        val box = faceBox(w, h, faces, i)
        g.color = Color.getHSBColor((hue + 0.5f) % 1f, 0.4f, 0.9f)
        g.stroke = BasicStroke(3f)
        g.drawRoundRect((box.x - box.width * 0.3).toInt(), (box.maxY + 4).toInt(), (box.width * 1.6).toInt(), h, 40, 40)
        g.color = Color(233, 196, 160)
        g.fill(box)
        g.color = Color(60, 40, 30)
        val eye = box.width / 8
        g.fill(Ellipse2D.Double(box.centerX - box.width / 4 - eye / 2, box.y + box.height * 0.38, eye, eye))
        g.fill(Ellipse2D.Double(box.centerX + box.width / 4 - eye / 2, box.y + box.height * 0.38, eye, eye))
        g.stroke = BasicStroke(3f)
        g.drawArc((box.centerX - box.width / 5).toInt(), (box.y + box.height * 0.6).toInt(), (box.width * 0.4).toInt(), (box.height * 0.15).toInt(), 200, 140 + phase % 3 * 10)
    }
    g.dispose()
    return image
}

/** A copy of [target] with each source picture put, cropped to an oval, into the face box of its position. */
fun swapFaces(target: BufferedImage, faces: Int, sources: List<Pair<BufferedImage, Int>>): BufferedImage {
    val out = rgbCopy(target)
    val g = out.createGraphics()
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    for ((source, position) in sources) {
        val box = faceBox(out.width, out.height, faces, position)
        // The source's centre square, scaled to cover the box.
        val side = minOf(source.width, source.height)
        g.clip = box
        g.drawImage(source, box.x.toInt(), box.y.toInt(), box.maxX.toInt(), box.maxY.toInt(),
            (source.width - side) / 2, (source.height - side) / 2, (source.width + side) / 2, (source.height + side) / 2, null)
        g.clip = null
    }
    g.dispose()
    return out
}

/** A copy with the stand-in's watermark: a translucent band with stripes along the bottom. */
fun watermark(image: BufferedImage): BufferedImage {
    val out = rgbCopy(image)
    val g = out.createGraphics()
    val band = maxOf(out.height / 10, 4)
    g.color = Color(255, 255, 255, 110)
    g.fillRect(0, out.height - band, out.width, band)
    g.color = Color(0, 0, 0, 90)
    for (x in 0 until out.width step band) g.fillRect(x, out.height - band, band / 3, band)
    g.dispose()
    return out
}

/** A copy blended toward [color] by [amount] (0..1). */
fun tint(image: BufferedImage, color: Color, amount: Float): BufferedImage = mapPixels(image) { r, gr, b ->
    Triple(r + ((color.red - r) * amount).toInt(), gr + ((color.green - gr) * amount).toInt(), b + ((color.blue - b) * amount).toInt())
}

/** The ghibli look: colours cut to a few flat levels, then warmed. */
fun ghibli(image: BufferedImage): BufferedImage {
    val flat = mapPixels(image) { r, g, b -> Triple(r / 51 * 51 + 25, g / 51 * 51 + 25, b / 51 * 51 + 20) }
    return tint(flat, Color(255, 214, 150), 0.18f)
}

/** Twice the size (bicubic), then sharpened. */
fun upscale(image: BufferedImage): BufferedImage {
    val big = BufferedImage(image.width * 2, image.height * 2, BufferedImage.TYPE_INT_RGB)
    val g = big.createGraphics()
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
    g.drawImage(image, 0, 0, big.width, big.height, null)
    g.dispose()
    val sharpen = Kernel(3, 3, floatArrayOf(0f, -0.25f, 0f, -0.25f, 2f, -0.25f, 0f, -0.25f, 0f))
    return ConvolveOp(sharpen, ConvolveOp.EDGE_NO_OP, null).filter(big, null)
}

private fun mapPixels(image: BufferedImage, f: (Int, Int, Int) -> Triple<Int, Int, Int>): BufferedImage {
    val out = rgbCopy(image)
    for (y in 0 until out.height) for (x in 0 until out.width) {
        val p = out.getRGB(x, y)
        val (r, g, b) = f(p shr 16 and 255, p shr 8 and 255, p and 255)
        out.setRGB(x, y, (r.coerceIn(0, 255) shl 16) or (g.coerceIn(0, 255) shl 8) or b.coerceIn(0, 255))
    }
    return out
}

/** An RGB copy (JPEG cannot hold alpha). */
fun rgbCopy(image: BufferedImage): BufferedImage {
    val out = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
    val g = out.createGraphics()
    g.drawImage(image, 0, 0, Color.WHITE, null)
    g.dispose()
    return out
}

fun jpeg(image: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(rgbCopy(image), "jpg", it) }.toByteArray()

/** The frames of a GIF (each drawn over the previous one), or the one frame of another picture; empty if unreadable. */
fun readFrames(bytes: ByteArray): List<BufferedImage> {
    val input = ImageIO.createImageInputStream(ByteArrayInputStream(bytes)) ?: return emptyList()
    val reader = ImageIO.getImageReaders(input).asSequence().firstOrNull() ?: return emptyList()
    return runCatching {
        reader.input = input
        val frames = ArrayList<BufferedImage>()
        for (i in 0 until reader.getNumImages(true)) {
            val frame = reader.read(i)
            val canvas = frames.lastOrNull()?.let { rgbCopy(it) } ?: BufferedImage(frame.width, frame.height, BufferedImage.TYPE_INT_RGB)
            canvas.createGraphics().apply { drawImage(frame, 0, 0, null); dispose() }
            frames.add(canvas)
        }
        frames
    }.getOrDefault(emptyList()).also { reader.dispose() }
}
