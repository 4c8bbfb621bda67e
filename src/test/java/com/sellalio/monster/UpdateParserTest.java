/*
 * Feeds CustomUpdateParser JSON shaped like the update answer and reads the resulting UpdateEntity
 * fields by reflection. parse fixes every value except version_code and status, so each assertion
 * varies only those two. Against installed version 100, 101 is an update and 100 is not. Only
 * status 1 is forced, and data without an android object parses to null.
 */
package com.sellalio.monster;

import com.common.xupdate.entity.UpdateEntity;
import com.sellalio.monster.manager.update.CustomUpdateParser;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update parser's rules, against the installed version code 100. */
public class UpdateParserTest extends RunningApp {

    private static UpdateEntity parse(int versionCode, int status) throws Exception {
        // vcon becomes updateContent and the inner android URL becomes downloadUrl, as the first
        // test checks.
        return new CustomUpdateParser().parseJson("{\"code\":1,\"msg\":\"ok\",\"data\":{\"android\":{"
                + "\"version_code\":" + versionCode + ",\"status\":" + status + ",\"vcon\":\"修复问题\","
                + "\"versions\":\"1.0.1\",\"android\":\"http://app.rental.example/app.apk\"}}}");
    }

    /** UpdateEntity has setters only, as the parser needs; its fields are read as they are. */
    private static <T> T field(UpdateEntity entity, String name) {
        // getField returns the value as the caller's T, so the field names passed in must match
        // UpdateEntity's declared names.
        return ReflectionHelpers.getField(entity, name);
    }

    @Test
    public void updateExistsOnlyForAHigherVersionCode() throws Exception {
        UpdateEntity newer = parse(101, 0);
        assertTrue(field(newer, "hasUpdate"));
        assertEquals(101, (int) field(newer, "versionCode"));
        assertEquals("修复问题", field(newer, "updateContent"));
        assertEquals("http://app.rental.example/app.apk", field(newer, "downloadUrl"));
        // A version code equal to the installed 100 gives no update, so the test requires a
        // strictly higher code.
        assertFalse(field(parse(100, 0), "hasUpdate"));
        // When data has no android object, the result is null rather than an entity with hasUpdate
        // false.
        assertNull(new CustomUpdateParser().parseJson("{\"code\":1,\"msg\":\"ok\",\"data\":{}}"));
    }

    @Test
    public void updateIsForcedOnlyWithStatusOne() throws Exception {
        assertTrue(field(parse(101, 1), "isForce"));
        assertFalse(field(parse(101, 0), "isForce"));
        // Status 2 is not forced either, so 1 is the only value tested that forces an update.
        assertFalse(field(parse(101, 2), "isForce"));
    }
}
