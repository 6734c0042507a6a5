/*
 * Exercises HttpRequests against a MockWebServer under Robolectric: each test queues canned
 * responses, fires a request with a callback that records every result in one shared list, waits
 * for that list, then checks both the delivered body and what the server received.
 */
package app.http;

import com.quavivex.android.ILYReader.Screens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestsTest {

	@Rule
	public MockWebServer server = new MockWebServer();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<String> results = new ArrayList<>();

	/**
	 * Clearing here means each new callback starts with no results; a test that reuses one
	 * callback clears by hand instead.
	 */
	private ResponseCallback callback() {
		results.clear();
		return new ResponseCallback() {
			@Override
			public void onSuccess(String content) {
				results.add(content);
			}

			@Override
			public void onFailure(Request request, Exception e) {
				// Failures are recorded with the request's path so a test can tell which request
				// failed.
				results.add("failure " + request.url().encodedPath());
			}
		};
	}

	/**
	 * answer waits through Screens.waitFor for a result before asserting, then takes the server's
	 * recorded copy of the request.
	 */
	private RecordedRequest answer(String body) throws Exception {
		Screens.waitFor(() -> !results.isEmpty());
		assertEquals(body, results.get(0));
		return server.takeRequest();
	}

	private static HashMap<String, String> map(String key, String value) {
		HashMap<String, String> map = new HashMap<>();
		map.put(key, value);
		return map;
	}

	@Test
	public void getJoinsParamsAndSendsHeadersWhateverTheStatus() throws Exception {
		// A 404 still reaches onSuccess with its body, so status codes are not treated as
		// failures.
		server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
		HttpRequests.getWithParams(server.url("/books?a=1").toString(), map("b", "2"), map("X-Token", "t"), callback());
		RecordedRequest request = answer("missing");
		assertEquals("GET", request.getMethod());
		// b=2 is joined to the query already in the URL with &, keeping a=1 first.
		assertEquals("/books?a=1&b=2", request.getPath());
		assertEquals("t", request.getHeader("X-Token"));

		server.enqueue(new MockResponse().setBody("ok"));
		HttpRequests.get(server.url("/books").toString(), null, callback());
		assertEquals("/books", answer("ok").getPath());
	}

	@Test
	public void formRequestsSendTheirMethodWithAFormBody() throws Exception {
		for (String method : new String[]{"POST", "PUT", "DELETE"}) {
			server.enqueue(new MockResponse().setBody(method));
			String url = server.url("/form").toString();
			if (method.equals("POST")) {
				HttpRequests.post(url, map("k", "v"), callback());
			} else if (method.equals("PUT")) {
				HttpRequests.putWithParams(url, map("X-Token", "t"), map("k", "v"), callback());
			} else {
				HttpRequests.delete(url, map("k", "v"), callback());
			}
			RecordedRequest request = answer(method);
			assertEquals(method, request.getMethod());
			// POST, PUT and DELETE all carry the params as a url-encoded form body.
			assertEquals("k=v", request.getBody().readUtf8());
		}
		server.enqueue(new MockResponse().setBody("empty"));
		HttpRequests.post(server.url("/form").toString(), null, callback());
		RecordedRequest request = answer("empty");
		// Null params still send a form request, just with an empty body.
		assertEquals(0, request.getBodySize());
		assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
	}

	@Test
	public void jsonGoesAsPostOrPutAndNullAsEmptyObject() throws Exception {
		server.enqueue(new MockResponse().setBody("a"));
		HttpRequests.postWithJson(server.url("/json").toString(), new JSONObject().put("id", 3), callback());
		RecordedRequest request = answer("a");
		assertEquals("POST", request.getMethod());
		assertEquals("{\"id\":3}", request.getBody().readUtf8());
		assertTrue(request.getHeader("Content-Type").startsWith("application/json"));

		server.enqueue(new MockResponse().setBody("b"));
		HttpRequests.putWithJson(server.url("/json").toString(), null, callback());
		request = answer("b");
		assertEquals("PUT", request.getMethod());
		// A null JSON object is sent as {}.
		assertEquals("{}", request.getBody().readUtf8());
	}

	@Test
	public void multipartSendsFilesBesideParamsOrFallsBackToAForm() throws Exception {
		File file = folder.newFile("avatar.jpg");
		Files.write(file.toPath(), new byte[]{1, 2, 3});
		HashMap<String, File> files = new HashMap<>();
		files.put("avatar", file);
		// newFile makes cover.png empty; it must still be sent as its own file part.
		files.put("cover", folder.newFile("cover.png"));
		server.enqueue(new MockResponse().setBody("up"));
		HttpRequests.postMultipart(server.url("/up").toString(), null, map("k", "v"), files, callback());
		RecordedRequest request = answer("up");
		assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
		String body = request.getBody().readUtf8();
		assertTrue(body.contains("name=\"k\"") && body.contains("name=\"avatar\"; filename=\"avatar.jpg\""));
		assertTrue(body.contains("name=\"cover\"; filename=\"cover.png\""));

		server.enqueue(new MockResponse().setBody("form"));
		HttpRequests.postMultipart(server.url("/up").toString(), null, map("k", "v"), new HashMap<String, File>(), callback());
		// With no files the request falls back to a plain form body.
		assertEquals("k=v", answer("form").getBody().readUtf8());
	}

	@Test
	public void aCutBodyIsRetriedAndEachRequestGetsThreeTries() throws Exception {
		ResponseCallback callback = callback();
		server.enqueue(new MockResponse().setBody("first"));
		HttpRequests.get(server.url("/a").toString(), null, callback);
		answer("first");
		// The first request used its callback fully; clearing results lets the retry check see
		// only the second request's outcome.
		results.clear();
		for (int i = 0; i < 2; i++) {
			server.enqueue(new MockResponse().setBody("cut short").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
		}
		server.enqueue(new MockResponse().setBody("third"));
		HttpRequests.get(server.url("/b").toString(), null, callback);
		Screens.waitFor(() -> !results.isEmpty());
		// Two cut bodies then a full one: only the third answer is delivered, so cut bodies are
		// retried silently and the earlier success took no tries from this request.
		assertEquals("[third]", results.toString());
	}

	@Test
	public void anUnreachableServerIsTriedThreeTimesThenFailsOnce() throws Exception {
		int port;
		// Opening and closing a socket on port 0 yields a port that was just free, so nothing is
		// expected to listen there.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		ResponseCallback callback = callback();
		HttpRequests.get("http://127.0.0.1:" + port + "/gone", null, callback);
		Screens.waitFor(() -> !results.isEmpty());
		// This second wait is for a result that should not come; the asserts then require exactly
		// one failure and retryCount at 3.
		Screens.waitFor(() -> results.size() > 1);
		assertEquals("[failure /gone]", results.toString());
		assertEquals(3, callback.retryCount);
	}
}
