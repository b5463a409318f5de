package com.baidu.mobula.reportsdk;

import static org.junit.Assert.assertEquals;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import stubs.server.AppServers;
import stubs.server.StubRequest;
import stubs.server.StubServer;
import stubs.server.UploadStore;

/**
 * ReportHttp posts a report, gzipped, with Apache HttpClient to the report stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportHttpTest {
    private final File store = UploadStore.folder("report");
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServers.start();
        UploadStore.clear(store);
        // The stand-in setting: the client reaches every host through the stand-in on 127.0.0.1.
        URI stub = URI.create(server.url());
        ConnRouteParams.setDefaultProxy(ReportHttp.getClient().getParams(), new HttpHost(stub.getHost(), stub.getPort()));
    }

    @After
    public void tearDown() {
        ConnRouteParams.setDefaultProxy(ReportHttp.getClient().getParams(), null);
        server.stop();
    }

    @Test
    public void reportReachesTheStandInGzippedWithItsHeaders() throws Exception {
        ReportUtils.setUserId("u-42");
        String report = new JSONObject().put("uid", ReportUtils.getUserId()).put("event", "show").toString();
        List<Header> headers = Collections.<Header>singletonList(new BasicHeader("X-Report", "mobula"));

        HttpResponse response = ReportHttp.executePost(URI.create("http://report.example/mobula/report"), report, headers);
        assertEquals(200, response.getStatusLine().getStatusCode());
        ReportHttp.consumeEntity(response);

        assertEquals(Collections.singletonList(report), UploadStore.read(store));
        StubRequest request = null;
        for (StubRequest received : server.received()) {
            if ("report.example".equals(received.host)) {
                request = received;
            }
        }
        assertEquals("gzip", request.header("Content-Encoding"));
        assertEquals("gzip", request.header("Accept-Encoding"));
        assertEquals("mobula", request.header("X-Report"));
    }
}
