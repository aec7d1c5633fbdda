// Stands in for the user management library.
package org.cytato.vomanagement.usermanagement.exception;

public class UserRetrievalFault extends Exception {

    public UserRetrievalFault(Throwable cause) {
        super(cause);
    }
}
