// The naming rules of cloud-save zips: an overwrite keeps the old save's file name, a new
// save gets a zip named after the game's package, and only a name under a path with the encode
// prefix is restored as encoded.
package com.torvenix.pellanix.sandbox.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syvimex.sdk.SdkConfig

@RunWith(RobolectricTestRunner::class)
class ArchiveCloudUtilTest {

    private val prefix = if (SdkConfig.isInitialized()) ArchiveCloudUtil.ENCODE_ARCHIVE_FLAG else ""

    @Test
    fun overwriteKeepsTheFileNameAndANewSaveIsNamedAfterThePackage() {
        assertEquals(prefix + "save-1.zip", ArchiveCloudUtil.getCoverArchiveName("archive/10001/2/save-1.zip", "com.example.game"))
        // A name without a path counts as no name.
        for (cover in listOf(null, "save-1.zip")) {
            val name = ArchiveCloudUtil.getCoverArchiveName(cover, "com.example.game")
            assertTrue(name, name.matches(Regex(prefix + "com-example-game-\\d{8}\\.zip")))
        }
    }

    @Test
    fun onlyTheLastPathSegmentMarksAnEncodedSave() {
        assertTrue(ArchiveCloudUtil.isEncodeArchive("oss/archive/encode_save-1.zip"))
        assertFalse(ArchiveCloudUtil.isEncodeArchive("encode_save-1.zip"))
        assertFalse(ArchiveCloudUtil.isEncodeArchive("encode_dir/save-1.zip"))
    }
}
