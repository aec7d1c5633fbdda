// Stands in for the user management library.
package org.cytato.vomanagement.usermanagement.model;

public class CytaToUser {

    private final String fullname;
    private final String username;

    public CytaToUser(String fullname, String username) {
        this.fullname = fullname;
        this.username = username;
    }

    public String getFullname() {
        return fullname;
    }

    public String getUsername() {
        return username;
    }
}
