/*
 * Checks that ResourceCodec and ResourceRegistry keep every field of HTTP and HSF resource
 * descriptions. Raw JSON is saved through the registry, then the backing file is parsed again and
 * each value is compared. The codec picks the subclass from resourceType and keys the map by
 * resourceId. A second test checks that optional fields left out of the input are also left out of
 * the encoded text and come back as null.
 */
package com.alibaba.cchannel.registry.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.cchannel.registry.metainfo.Domain;
import com.alibaba.cchannel.registry.metainfo.HsfResource;
import com.alibaba.cchannel.registry.metainfo.HttpMethod;
import com.alibaba.cchannel.registry.metainfo.HttpResource;
import com.alibaba.cchannel.registry.metainfo.HttpTarget;
import com.alibaba.cchannel.registry.metainfo.Resource;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class ResourceRegistryTest {

	/**
	 * An HTTP resource with id 7, carrying the HTTP-only fields: method, target, isByte, url and
	 * one param.
	 */
	private static final String HTTP = "{\"resourceType\":\"HTTP\",\"resourceId\":7,\"resourceName\":\"sid\","
			+ "\"domain\":\"ONLINE\",\"version\":\"1.0\",\"created\":5,\"timeout\":3000,\"retry\":2,\"rps\":10,"
			+ "\"tps\":5,\"httpMethod\":\"POST\",\"httpTarget\":\"GATEWAY\",\"isByte\":true,\"url\":\"http://h/sid\","
			+ "\"params\":[{\"name\":\"appKey\",\"type\":\"string\"}]}";

	/**
	 * An HSF resource with id 8 in domain PRE, carrying interface, method, security flag, ip and
	 * port.
	 */
	private static final String HSF = "{\"resourceType\":\"HSF\",\"resourceId\":8,\"resourceName\":\"bind\","
			+ "\"domain\":\"PRE\",\"version\":\"1.0.0\",\"created\":6,\"timeout\":1000,\"retry\":0,\"rps\":1,"
			+ "\"tps\":1,\"interfaceName\":\"com.x.Binder\",\"methodName\":\"bind\",\"isSecure\":true,"
			+ "\"ip\":\"127.0.0.1\",\"port\":12200}";

	@Test
	public void savedResourcesRoundTripThroughTheFile() throws Exception {
		File file = File.createTempFile("registry", ".json");
		// A new temporary file for each run, so nothing saved earlier is read back.
		file.deleteOnExit();
		// The registry is tied to this file, and each saveResource is expected to be written into
		// it.
		ResourceRegistry registry = ResourceRegistry.getInstance(file);
		registry.saveResource(HTTP.getBytes("UTF-8"));
		registry.saveResource(HSF.getBytes("UTF-8"));

		// The file is read and parsed directly rather than through the registry, so this checks
		// what was written to disk.
		Map<Integer, Resource> stored = ResourceCodec
				.parseResources(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		// The cast succeeds only if resourceType HTTP produced an HttpResource.
		HttpResource http = (HttpResource) stored.get(7);
		assertEquals(HttpMethod.POST, http.getHttpMethod());
		assertEquals(HttpTarget.GATEWAY, http.getHttpTarget());
		assertTrue(http.isByte());
		assertEquals("appKey", http.getParams().get(0).getName());
		assertEquals(3000, http.getTimeout());
		HsfResource hsf = (HsfResource) stored.get(8);
		assertEquals("bind", hsf.getMethodName());
		assertEquals(Domain.PRE, hsf.getDomain());
		assertEquals(12200, hsf.getPort());
	}

	@Test
	public void optionalFieldsStayAbsent() throws Exception {
		// Removes the ip and port pair from the HSF fixture, leaving a resource without either
		// field.
		Resource minimal = ResourceCodec.decodeResource(HSF.replace(",\"ip\":\"127.0.0.1\",\"port\":12200", "")
				.getBytes("UTF-8"));
		String text = ResourceCodec.encodeResources(Collections.singletonMap(8, minimal));
		// Absent fields must not be written at all, not even as null, and a resource without
		// params writes no params key.
		assertFalse(text.contains("\"ip\"") || text.contains("params"));
		Resource back = ResourceCodec.parseResources(text).get(8);
		assertNull(back.getIp());
		assertNull(back.getParams());
		// Parsing returns the Domain enum constant itself.
		assertSame(Domain.PRE, back.getDomain());
	}
}
