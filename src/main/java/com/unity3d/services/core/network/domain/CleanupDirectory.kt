/*
 * Trims a cache directory in two passes. Every regular file under it, at any depth, that is older
 * than maxAgeMs is deleted. If the survivors still exceed maxSizeMb, the oldest of them are
 * deleted until the rest fits.
 */
package com.unity3d.services.core.network.domain

import java.io.File

class CleanupDirectory {
    operator fun invoke(directory: File, maxSizeMb: Int, maxAgeMs: Long) {
        // Throws IllegalArgumentException when the path is missing or is not a directory.
        require(!(!directory.exists() || !directory.isDirectory)) { "Directory does not exist or is not a directory: $directory" }

        val cachedFiles = directory
            .walkTopDown()
            .filter { it.isFile }

        val totalSize = cachedFiles.sumOf { it.length() }

        val cutoffTime = System.currentTimeMillis()
        // A file expires when its modification time plus maxAgeMs is before now; with maxAgeMs
        // 1000, a file modified 1500 ms ago is deleted.
        val (filesToDelete, filesToKeep) = cachedFiles.partition { it.lastModified() + maxAgeMs < cutoffTime }

        val filesToDeleteSize = filesToDelete.sumOf { it.length() }
        val filesToKeepSize = totalSize - filesToDeleteSize

        filesToDelete.forEach { it.delete() }

        val maxSizeBytes = (maxSizeMb * 1024 * 1024).toLong() // megabytes to bytes
        // Example: 30 MB are kept against a 20 MB limit, and the oldest files are 6 MB and then 5
        // MB. The running total goes 24 and then 19, so those two files are deleted.
        if (filesToKeepSize > maxSizeBytes) {
            // Oldest files first, until the remaining size fits; all kept files if it never does
            val additionalFiles = filesToKeep.asSequence()
                .sortedBy { it.lastModified() }
                .runningFold(filesToKeepSize to emptyList<File>()) { (remainingSize, files), file ->
                    remainingSize - file.length() to files + file
                }
                .firstOrNull { (remainingSize, _) -> remainingSize <= maxSizeBytes }
                ?.second ?: filesToKeep
            additionalFiles.forEach { it.delete() }
        }
    }
}
