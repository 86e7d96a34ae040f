// Stand-in for the Baidu panorama SDK's com.baidu.lbsapi.panoramaview.PanoramaRequest: finds the street panorama
// nearest to a point, within 100 m, among the points of the data file baidu/panoramas.tsv (class path;
// stubs/data/baidu/panoramas.tsv).
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PanoramaRequest {
    private static final double RADIUS = 100;
    private static PanoramaRequest instance;
    private final List<String[]> points = new ArrayList<>();

    private PanoramaRequest() {
        // One point a line, tab-separated: pid, name, latitude, longitude.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PanoramaRequest.class.getResourceAsStream("/baidu/panoramas.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    points.add(line.split("\t"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    /**
     * Unlike the Baidu panorama SDK, which asks Baidu's panorama service over the network, this
     * stub looks the point up only in the bundled file.
     */
    public BaiduPanoData getPanoramaInfoByLatLon(double lng, double lat) {
        String[] nearest = null;
        double best = RADIUS;
        for (String[] p : points) {
            double d = DistanceUtil.getDistance(new LatLng(lat, lng),
                    new LatLng(Double.parseDouble(p[2]), Double.parseDouble(p[3])));
            if (d <= best) {
                best = d;
                nearest = p;
            }
        }
        return nearest == null ? new BaiduPanoData(null, null) : new BaiduPanoData(nearest[0], nearest[1]);
    }
}
