// Part of the stand-in for the app's backend: the AI cut-out (body extraction from an uploaded picture) and each user's daily cut quota.
package com.quatato.stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The cut-out side of the stand-in. {@code extractBody {id, ossUrl}} reads the picture the app uploaded
 * to the OSS endpoint (the stand-in's own file host, {@code Backend.files}), makes its background transparent (every pixel
 * near the colour of its top-left corner), stores the result as a PNG beside it and answers
 * {@code ExtractBodyDo {id, returnUrl, toolType}} with the URL to download it from. Each user has
 * {@code cutQuota} (catalogue) extractions a day; {@code getKeyCount} answers
 * {@code CutPictureCountDo {freeTotalCnt, leftCnt, todayTotalCnt}}, and an extraction with none left
 * is refused with 5109.
 */
final class Pictures {
    /** How far (sum of the channels' differences) a pixel may be from the corner colour to count as background. */
    private static final int BACKGROUND_DISTANCE = 60;
    private final Backend b;
    private final String baseUrl;
    /** Extractions per user id on the day they were counted on. */
    private final Map<Integer, Integer> used = new HashMap<>();
    private final Map<Integer, LocalDate> usedOn = new HashMap<>();
    private long nextId = 1;

    Pictures(Backend b, String baseUrl) {
        this.b = b;
        this.baseUrl = baseUrl;
        b.on("POST /handbook/user/getKeyCount", r -> count(b.account(r).id()));
        b.on("POST /handbook/handBookTools/extractBody", this::extract);
    }

    private int usedToday(int user) {
        if (!LocalDate.now(b.clock).equals(usedOn.get(user))) {
            usedOn.put(user, LocalDate.now(b.clock));
            used.put(user, 0);
        }
        return used.get(user);
    }

    private Object count(int user) {
        int quota = b.cat.get("cutQuota").getAsInt();
        JsonObject count = new JsonObject();
        count.addProperty("freeTotalCnt", quota);
        count.addProperty("todayTotalCnt", quota);
        count.addProperty("leftCnt", Math.max(0, quota - usedToday(user)));
        return count;
    }

    private Object extract(Recorded r) {
        int user = b.account(r).id();
        String ossUrl = Backend.required(r.json(), "ossUrl");
        if (usedToday(user) >= b.cat.get("cutQuota").getAsInt()) {
            throw new Backend.Fail(5109, "今日抠图次数已用完");
        }
        String key = ossUrl.startsWith(baseUrl) ? ossUrl.substring(baseUrl.length()) : ossUrl.replaceFirst("^/", "");
        byte[] uploaded = b.files.get(key);
        BufferedImage picture;
        try {
            picture = uploaded == null ? null : ImageIO.read(new ByteArrayInputStream(uploaded));
        } catch (IOException e) {
            picture = null;
        }
        if (picture == null) {
            throw new Backend.Fail(500, "图片不存在");
        }
        long id = nextId++;
        String bodyKey = key.substring(0, key.lastIndexOf('/') + 1) + "body_" + id + ".png";
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(withoutBackground(picture), "png", png);
            b.files.put(bodyKey, png.toByteArray());
        } catch (IOException e) {
            throw new Backend.Fail(500, "抠图失败");
        }
        used.put(user, used.get(user) + 1);
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("returnUrl", baseUrl + bodyKey);
        body.addProperty("toolType", 1);
        return body;
    }

    /** The picture with every pixel near its top-left corner's colour made transparent. */
    private static BufferedImage withoutBackground(BufferedImage picture) {
        int corner = picture.getRGB(0, 0);
        BufferedImage out = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                int distance = Math.abs((rgb >> 16 & 0xff) - (corner >> 16 & 0xff))
                        + Math.abs((rgb >> 8 & 0xff) - (corner >> 8 & 0xff)) + Math.abs((rgb & 0xff) - (corner & 0xff));
                out.setRGB(x, y, distance <= BACKGROUND_DISTANCE ? 0 : rgb | 0xff000000);
            }
        }
        return out;
    }
}
