/*
 * Static initialization creates three client log header keys through HeaderKeys.create, each with
 * the ASCII string marshaller.
 */
package app.network.headers;

import common.HeaderMarshaller;

import metadata.HeaderKeys;
import metadata.Marshallers;

public final class FirebaseLogHeaders {

    static {
        HeaderMarshaller marshaller = Marshallers.ASCII_STRING;

        HeaderKeys.create("x-firebase-client-log-type", marshaller);
        HeaderKeys.create("x-firebase-client", marshaller);
        HeaderKeys.create("x-firebase-gmpid", marshaller);
    }
}
