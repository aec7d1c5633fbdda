// Stands in for the user management library.
package org.cytato.vomanagement.usermanagement.exception;

public class UserManagementSystemException extends Exception {

    public UserManagementSystemException(Throwable cause) {
        super(cause);
    }
}
