package app.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import app.cleaner.model.CacheItem;

@RunWith(RobolectricTestRunner.class)
public class JunkPathPatternsTest {

    private static boolean matches(String path, ArrayList<String> patterns) {
        return FileUtil.INSTANCE.addIfMatchesRule(new File(path), new CacheItem("t", 0), patterns);
    }

    @Test
    public void fileEntriesMatchNameEndingsAndFolderEntriesWholeFolders() {
        ArrayList<String> rules = JunkPathPatterns.buildPatterns(new String[]{".log"}, new String[]{"temp"});
        assertTrue(matches("/s/a.LOG", rules));
        assertFalse(matches("/s/a.log.txt", rules));
        assertFalse(matches("/s/alog", rules));
        assertTrue(matches("/s/temp/x.bin", rules));
        assertFalse(matches("/s/temporary/x.bin", rules));
    }

    @Test
    public void theResourceRulesSortJunkByCategory() {
        assertTrue(matches("/s/Download/a.apk", JunkPathPatterns.appPatterns));
        assertTrue(matches("/s/app/logs/run.txt", JunkPathPatterns.logPatterns));
        assertTrue(matches("/s/x/splash_ad/1.png", JunkPathPatterns.adPatterns));
        assertTrue(matches("/s/x/cache/1.bin", JunkPathPatterns.cachePatterns));
        assertFalse(matches("/s/DCIM/photo.jpg", JunkPathPatterns.cachePatterns));
    }
}
