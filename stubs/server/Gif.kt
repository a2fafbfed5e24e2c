// Stand-in for the app's server: the animated-GIF writer the stand-in server makes its short videos with.
package server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageTypeSpecifier
import javax.imageio.metadata.IIOMetadataNode

/** An endlessly looping animated GIF of [frames], [delayCs] hundredths of a second each. */
fun gif(frames: List<BufferedImage>, delayCs: Int = 12): ByteArray {
    val writer = ImageIO.getImageWritersByFormatName("gif").next()
    val out = ByteArrayOutputStream()
    val stream = ImageIO.createImageOutputStream(out)
    writer.output = stream
    writer.prepareWriteSequence(null)
    frames.forEachIndexed { i, frame ->
        val metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), null)
        val format = metadata.nativeMetadataFormatName
        val root = metadata.getAsTree(format) as IIOMetadataNode
        node(root, "GraphicControlExtension").apply {
            setAttribute("disposalMethod", "none"); setAttribute("userInputFlag", "FALSE")
            setAttribute("transparentColorFlag", "FALSE"); setAttribute("delayTime", delayCs.toString())
            setAttribute("transparentColorIndex", "0")
        }
        if (i == 0) {
            val loop = IIOMetadataNode("ApplicationExtension").apply {
                setAttribute("applicationID", "NETSCAPE"); setAttribute("authenticationCode", "2.0")
                userObject = byteArrayOf(1, 0, 0)
            }
            node(root, "ApplicationExtensions").appendChild(loop)
        }
        metadata.setFromTree(format, root)
        writer.writeToSequence(IIOImage(frame, null, metadata), null)
    }
    writer.endWriteSequence()
    stream.close()
    writer.dispose()
    return out.toByteArray()
}

private fun node(root: IIOMetadataNode, name: String): IIOMetadataNode =
    (0 until root.length).map { root.item(it) as IIOMetadataNode }.firstOrNull { it.nodeName == name }
        ?: IIOMetadataNode(name).also { root.appendChild(it) }
