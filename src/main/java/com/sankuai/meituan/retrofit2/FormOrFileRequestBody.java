/*
 * Request body with three modes chosen by kind. Kind 0 writes pre-encoded form fields as
 * name=value pairs joined by '&'. Kind 1 streams a file's bytes, with its media type held in
 * first. Any other kind forwards the length and the bytes to a wrapped body in first, with that
 * body's media type in second. contentType, contentLength and writeTo all switch on kind, and for
 * form fields the length is found by writing the whole body into a memory buffer.
 */
package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public final class FormOrFileRequestBody implements RequestBody {
	public final Object first;
	public final Object second;
	public final int kind;
	
	// Encode Form fields
	static final int FORM_FIELDS = 0;
	/**
	 * Names and values are copied into unmodifiable lists, so later changes to the caller's lists
	 * do not reach this body. Values are read by the same index as names, so the values list needs
	 * at least as many entries.
	 */
	public FormOrFileRequestBody(ArrayList encodedNames, ArrayList encodedValues) {
		this.kind = 0;
		this.first = Collections.unmodifiableList(new ArrayList(encodedNames));
		this.second = Collections.unmodifiableList(new ArrayList(encodedValues));
	}

	/**
	 * With flag set, output goes to a private in-memory buffer and the return value is its byte
	 * count; otherwise bytes go to the given stream and 0 is returned. For names [a, b] and values
	 * [1, 2] the bytes are a=1&b=2, so the counting call returns 7.
	 */
	public long writeFormFields(OutputStream outputstream, boolean flag) throws IOException {
		OutputStream outputstream1;
		if(flag)
			outputstream1 = new ByteArrayOutputStream();
		else
			outputstream1 = outputstream;
		StringBuilder stringbuilder;
		for(int i = 0; i < ((java.util.List)first).size(); i++)
		{
			stringbuilder = new StringBuilder();
			if(i > 0)
				stringbuilder.append('&');
			stringbuilder.append((String)((java.util.List)first).get(i));
			stringbuilder.append('=');
			stringbuilder.append((String)((java.util.List)second).get(i));
			// Each pair is written as its own UTF-8 chunk, with the '&' prefix added from the
			// second pair on; empty lists write nothing and count 0.
			outputstream1.write(stringbuilder.toString().getBytes("UTF-8"));
		}

		if(flag)
		{
			long l = ((ByteArrayOutputStream)outputstream1).size();
			outputstream1.close();
			return l;
		} else
		{
			return 0L;
		}
	}	
	
	// Stream File content: first holds the media type, second the file.
	// Any other kind wraps a request body in first and its media type in second.
	static final int FILE = 1;
	public FormOrFileRequestBody(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Copies the file in 2048-byte chunks until read returns -1. The input stream is closed in
	 * finally with close errors ignored, while the output stream is left open for the caller.
	 */
	private void writeTo(OutputStream outputstream, File file) throws IOException {
		file.length();
		byte buf[] = new byte[2048];
		FileInputStream stream = null;

		try{
			stream = new FileInputStream(file);
			int l3;
			while((l3 = stream.read(buf)) != -1) {
				outputstream.write(buf, 0, l3);
			}
		}finally {
			try{
				if (stream != null) {
					stream.close();
				}
			}catch (Throwable ef) {

			}

		}
	}	

	public String contentType() {
		switch(kind) {
			case FORM_FIELDS:
				return "application/x-www-form-urlencoded";
			case FILE: {
				MediaType mediatype = (MediaType) this.first;
				if(mediatype != null)
					return mediatype.value;
				else
					return null;
			}
			default: {
				MediaType mediatype = (MediaType) this.second;
				return mediatype.value;
			}
		}
	}

	public long contentLength() {
		long l = -1L;
		switch(kind) {
			case FORM_FIELDS:  {
				try{
					// Any failure while counting leaves the reported length at -1.
					long l1 = writeFormFields(null, true);
					l = l1;
				}catch(Throwable t) {
				}
				break;
			}
			case FILE: {
				File file = (File) this.second;
				// For a file, the length is whatever File.length reports, which is 0 for a file
				// that does not exist.
				return file.length();
			}
			default: {
				RequestBody responsebody = (RequestBody) first;
				long l3 = responsebody.contentLength();
				l = l3;
			}
		}
		return l;
	}

	public void writeTo(OutputStream outputstream) throws IOException {
		switch(kind) {
			case FORM_FIELDS: {
				writeFormFields(outputstream, false);
				return;
			}
			case FILE: {
				File file = (File) this.second;
				writeTo(outputstream, file);
				return;
			}
			default  : {
				RequestBody responsebody = (RequestBody) first;
				responsebody.writeTo(outputstream);
				return;
			}
		}
	}
}
