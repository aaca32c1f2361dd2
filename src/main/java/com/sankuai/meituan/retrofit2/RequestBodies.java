package com.sankuai.meituan.retrofit2;

/**
 * The name under which the web container's RetrofitFactory makes a request body from bytes; the
 * same as RequestBodyFactory.create.
 */
public final class RequestBodies {
    public static RequestBody create(String mediaType, byte[] bytes) {
        // Note the argument order: the media type comes first here but second in the file
        // overload.
        return RequestBodyFactory.create(mediaType, bytes);
    }

    /** A body that streams the file, as MssUploader uploads it. */
    public static RequestBody create(java.io.File file, String mediaType) {
        // The media type string is wrapped as given, without parsing.
        return new FormOrFileRequestBody(1, new MediaType(mediaType), file);
    }
}
