// Stand-in for the Firebase encoders' EncodingException, which no registry here serves: only the
// type, which the merged callback class catches.
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
