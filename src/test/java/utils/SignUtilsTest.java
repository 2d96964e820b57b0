package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

public class SignUtilsTest {

    @Test
    public void signsTheParamsSortedByKeyWithoutTheSign() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("userId", "u1");
        params.put("mobile", "13800138000");
        params.put("timestamp", 1700000000L);
        Map<String, Object> reordered = new LinkedHashMap<>();
        reordered.put("timestamp", 1700000000L);
        reordered.put("mobile", "13800138000");
        reordered.put("userId", "u1");

        String sign = SignUtils.sign(params);
        assertEquals(sign, SignUtils.sign(reordered));
        reordered.put("sign", sign);
        assertEquals(sign, SignUtils.sign(reordered));
        reordered.put("mobile", "13800138001");
        assertNotEquals(sign, SignUtils.sign(reordered));
    }
}
