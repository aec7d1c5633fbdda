package org.cytato.portlet.user.my_vres.server;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import liferay.PortalStandIn;

import org.eclipse.jetty.server.Server;
import org.junit.Test;

public class ExampleServletTest {

    private Server server;

    @Test
    public void answersTheSignedInUser() throws Exception {
        // Port 0 lets Jetty pick a free port; "jdoe:John Doe" becomes user id 1.
        server = PortalStandIn.start(0, "jdoe:John Doe");
        String answer = "MYVRES Current user is: John Doe (jdoe)";
        assertEquals(answer, firstLine("GET", 1));
        assertEquals(answer, firstLine("POST", 1));
        assertEquals("Can't find the user, is user logged in?", firstLine("GET", 0));
        assertEquals("status 500", firstLine("GET", 2));
        server.stop();
    }

    private String firstLine(String method, int userId) throws Exception {
        HttpURLConnection http = (HttpURLConnection) server.getURI().resolve("example").toURL().openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("USER_ID", "" + userId);
        if (http.getResponseCode() != 200) {
            return "status " + http.getResponseCode();
        }
        return new BufferedReader(new InputStreamReader(http.getInputStream())).readLine();
    }
}
