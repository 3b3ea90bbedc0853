/*
 * Converts registry Resource objects to and from JSON. A single resource arrives as UTF-8 JSON
 * bytes, while the whole set is written and read as one JSON array string. Encoding and parsing
 * both branch on ResourceType: they handle the HTTP or HSF fields first, then the fields every
 * resource shares, and they reject any other type. Every JSONException is rethrown as an unchecked
 * IllegalStateException, so callers need no checked handling, but one bad record aborts the whole
 * call.
 */
package com.alibaba.cchannel.registry.store;

import com.alibaba.cchannel.registry.metainfo.Domain;
import com.alibaba.cchannel.registry.metainfo.HsfResource;
import com.alibaba.cchannel.registry.metainfo.HttpMethod;
import com.alibaba.cchannel.registry.metainfo.HttpResource;
import com.alibaba.cchannel.registry.metainfo.HttpTarget;
import com.alibaba.cchannel.registry.metainfo.Param;
import com.alibaba.cchannel.registry.metainfo.Resource;
import com.alibaba.cchannel.registry.metainfo.ResourceType;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResourceCodec {
    private static final Charset UTF8 = Charset.forName("utf-8");

    public static Resource decodeResource(byte[] resourceByte) {
        // Bytes are always decoded as UTF-8, the same charset the registry uses when it writes its
        // file.
        String jsonStr = new String(resourceByte, UTF8);
        return parseResourceText(jsonStr);
    }

    private static Resource parseResourceText(String resourceText) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(resourceText);
        } catch (JSONException e) {
            throw new IllegalStateException("parse json error : ", e);
        }
        return ResourceCodec.parseResource(jsonObject);
    }

    /**
     * Map keys are dropped. Only the resources are written, in the map's iteration order, and
     * parseResources rebuilds the keys from each resourceId.
     */
    public static String encodeResources(Map<Integer, Resource> resources) {
        JSONArray array = new JSONArray();
        for (Map.Entry<Integer, Resource> entry : resources.entrySet()) {
            Resource resource = entry.getValue();
            JSONObject json = ResourceCodec.encodeResource(resource);
            array.put(json);
        }
        return array.toString();
    }


    private static JSONObject encodeResource(Resource resource) {
        JSONObject json;
        try {
            json = new JSONObject();
            final ResourceType resourceType = resource.getResourceType();
            // The HTTP and HSF branches write separate field sets, and parseResource reads back
            // the same names. A key renamed here must be renamed there too.
            switch (resourceType) {
                case HTTP: {
                    HttpResource httpResource = (HttpResource) resource;
                    json.put("httpMethod", httpResource.getHttpMethod());
                    json.put("httpTarget", httpResource.getHttpTarget());
                    json.put("isByte", httpResource.isByte());
                    json.put("url", httpResource.getUrl());
                    break;
                }
                case HSF: {
                    HsfResource hsfResource = (HsfResource) resource;
                    json.put("interfaceName", hsfResource.getInterfaceName());
                    json.put("methodName", hsfResource.getMethodName());
                    json.put("isSecure", hsfResource.isSecure());
                    break;
                }
                default:
                    throw new IllegalStateException("can't convert resourceType");
            }
            json.put("domain", resource.getDomain());
            json.put("resourceId", resource.getResourceId());
            json.put("resourceName", resource.getResourceName());
            json.put("resourceType", resource.getResourceType());
            json.put("version", resource.getVersion());
            json.put("created", resource.getCreated());
            // org.json's put removes the key when the value is null, so any null value here leaves
            // its key out of the JSON. parseResource tolerates that only for httpTarget, ip, port
            // and params; a missing required key makes the later parse fail.
            json.put("ip", resource.getIp());
            json.put("port", resource.getPort());
            // params are written only when present. When they are absent, parsing leaves the
            // resource's params unset.
            if (resource.getParams() != null) {
                json.put("params", encodeParams(resource.getParams()));
            }
            json.put("timeout", resource.getTimeout());
            json.put("retry", resource.getRetry());
            json.put("rps", resource.getRps());
            json.put("tps", resource.getTps());
        } catch (JSONException e) {
            throw new IllegalStateException("parse json error : ", e);
        }
        return json;
    }

    /**
     * Each array element must be a JSON object, since it is cast directly. If two elements share a
     * resourceId, the later one wins: ids [3, 4, 3] give a map of two entries, with the second
     * id-3 record under key 3.
     */
    public static Map<Integer, Resource> parseResources(String resourceText) {
        Map<Integer, Resource> resources = new HashMap<Integer, Resource>();
        try {
            JSONArray array = new JSONArray(resourceText);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = (JSONObject) array.get(i);
                Resource resource = parseResource(jsonObject);
                resources.put(resource.getResourceId(), resource);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("parse json error : ", e);
        }
        return resources;
    }


    /**
     * Each param becomes an object holding name and type. Any failure, not only a JSONException,
     * is wrapped in an IllegalStateException.
     */
    private static JSONArray encodeParams(List<Param> params) {
        JSONArray array = new JSONArray();
        try {
            for (Param param : params) {
                JSONObject json = new JSONObject();
                json.put("name", param.getName());
                json.put("type", param.getType());
                array.put(json);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return array;
    }

    /**
     * A missing name or type leaves that Param field unset rather than failing, so partly filled
     * params still round-trip.
     */
    private static List<Param> parseParams(JSONArray jsonArray) {
        List<Param> params = new ArrayList<Param>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                Param param = new Param();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                if (jsonObject.has("name")) {
                    param.setName(jsonObject.getString("name"));
                }
                if (jsonObject.has("type")) {
                    param.setType(jsonObject.getString("type"));
                }
                params.add(param);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    private static Resource parseResource(JSONObject jsonObject) {
        Resource resource;
        try {
            // 处理resourceType字段
            ResourceType resourceType = ResourceType.valueOf(jsonObject.getString("resourceType"));
            // The resourceType text must match a ResourceType constant exactly. Otherwise valueOf
            // throws IllegalArgumentException, which escapes unwrapped because only JSONException
            // is caught. The type is set again after the shared fields, so both branches end up
            // with it.
            switch (resourceType) {
                case HTTP: {
                    HttpResource httpResource = new HttpResource();
                    resource = httpResource;
                    httpResource.setHttpMethod(HttpMethod.valueOf(jsonObject.getString("httpMethod")));
                    // httpTarget is optional, unlike httpMethod, isByte and url, which must all be
                    // present; httpMethod must also name an HttpMethod constant.
                    if (jsonObject.has("httpTarget")) {
                        httpResource.setHttpTarget(HttpTarget.valueOf(jsonObject.getString("httpTarget")));
                    }
                    httpResource.setByte(jsonObject.getBoolean("isByte"));
                    httpResource.setUrl(jsonObject.getString("url"));
                    break;
                }
                case HSF: {
                    HsfResource hsfResource = new HsfResource();
                    resource = hsfResource;
                    hsfResource.setInterfaceName(jsonObject.getString("interfaceName"));
                    hsfResource.setMethodName(jsonObject.getString("methodName"));
                    hsfResource.setResourceType(resourceType);
                    hsfResource.setSecure(jsonObject.getBoolean("isSecure"));
                    break;
                }
                default:
                    throw new IllegalStateException("convert resource error");
            }
            // The required shared keys are domain, resourceId, resourceName, version, created,
            // retry, rps, timeout and tps. A missing one throws JSONException, rethrown as
            // IllegalStateException. domain must also name a Domain constant.
            resource.setDomain(Domain.valueOf(jsonObject.getString("domain")));
            resource.setResourceId(jsonObject.getInt("resourceId"));
            resource.setResourceName(jsonObject.getString("resourceName"));
            resource.setVersion(jsonObject.getString("version"));
            // ip, port and params are optional, so records whose null values org.json left out
            // still parse.
            if (jsonObject.has("ip")) {
                resource.setIp(jsonObject.getString("ip"));
            }
            if (jsonObject.has("port")) {
                resource.setPort(jsonObject.getInt("port"));
            }
            resource.setCreated(jsonObject.getLong("created"));
            if (jsonObject.has("params")) {
                resource.setParams(parseParams(jsonObject.getJSONArray("params")));
            }
            resource.setResourceType(resourceType);
            resource.setRetry(jsonObject.getInt("retry"));
            resource.setRps(jsonObject.getInt("rps"));
            resource.setTimeout(jsonObject.getLong("timeout"));
            resource.setTps(jsonObject.getInt("tps"));
        } catch (JSONException e) {
            throw new IllegalStateException("parse json error : ", e);
        }
        return resource;
    }
}
