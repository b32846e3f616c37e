/*
 * Class initialization registers three request header keys through HeaderKeys.create, each using
 * the ASCII string marshaller.
 */
package app.network.headers;

import common.HeaderMarshaller;

import metadata.HeaderKeys;
import metadata.Marshallers;

public abstract class ApiClientHeaders {
    public static final int DEFAULT_FLAGS = 0;

    static {
        HeaderMarshaller marshaller = Marshallers.ASCII_STRING;
        HeaderKeys.create("x-goog-api-client", marshaller);

        HeaderKeys.create("google-cloud-resource-prefix", marshaller);
        HeaderKeys.create("x-goog-request-params", marshaller);
    }
}
