/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request;

/** A request whose result is the response body as text. */
public class StringRequest extends AbstractRequest<String> {

    public StringRequest(String uri) {
        super(uri);
    }

    @Override
    public String parseResult(String body) {
        return body;
    }
}
