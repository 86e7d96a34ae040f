// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch: searches the places of the data file
// baidu/pois.tsv (class path; stubs/data/baidu/pois.tsv) whose name or address holds the keyword and whose city
// holds the given city (全国: every city), and posts the requested page to the main thread's listener (an empty
// page when there is none).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static List<PoiInfo> places;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers from the local data file with no network request, always returns true and reports no
     * error, whereas the Baidu SDK queries its servers and flags a failed or empty search in the
     * result's error code.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : places()) {
            if ((place.name.contains(option.keyword) || place.address.contains(option.keyword))
                    && ("全国".equals(option.city) || place.city.contains(option.city))) {
                found.add(place);
            }
        }
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity))));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        // Only the listener is dropped, so a result already posted is then not delivered.
        listener = null;
    }

    /** The data file: one place a line, tab-separated uid, name, address, province, city, adCode, latitude, longitude. */
    private static synchronized List<PoiInfo> places() {
        if (places == null) {
            List<PoiInfo> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("/baidu/pois.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\t");
                    PoiInfo place = new PoiInfo();
                    place.uid = f[0];
                    place.name = f[1];
                    place.address = f[2];
                    place.province = f[3];
                    place.city = f[4];
                    place.adCode = Integer.parseInt(f[5]);
                    place.location = new LatLng(Double.parseDouble(f[6]), Double.parseDouble(f[7]));
                    list.add(place);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            places = list;
        }
        return places;
    }
}
