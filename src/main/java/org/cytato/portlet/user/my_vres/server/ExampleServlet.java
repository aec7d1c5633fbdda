/*
 * Answers HTTP requests with a plain-text line naming the portal user bound to the request. doGet
 * gets that user from PortalUtil, loads the user's record by id through a LiferayUserManager, and
 * writes the full name and username to the response writer. doPost simply delegates to doGet. When
 * no user is found, a warning text is written instead, and both paths end with the same closing
 * line. Portal and user-management exceptions become an HTTP 500 error.
 */
package org.cytato.portlet.user.my_vres.server;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.util.PortalUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.cytato.vomanagement.usermanagement.exception.UserManagementSystemException;
import org.cytato.vomanagement.usermanagement.exception.UserRetrievalFault;
import org.cytato.vomanagement.usermanagement.impl.LiferayUserManager;
import org.cytato.vomanagement.usermanagement.model.CytaToUser;

/**
 * Example servlet that writes the currently logged in user's name to the response.
 */
public class ExampleServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /* Logger */
    private static final Log _log = LogFactoryUtil.getLog(ExampleServlet.class);

    /**
     * Default constructor.
     */
    public ExampleServlet() {
        super();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest
     * , javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        try {
            _log.info("MyVRESExampleServlet doGet() ...");

            // A null user, such as on a request with no logged-in session, takes the else branch;
            // the same PortalUtil call is made again below to read the id.
            if (PortalUtil.getUser(request) != null) {

                //get the userId of the portal user bound to the request
                long userId = PortalUtil.getUser(request).getUserId();

                //get the user object from a User manager
                CytaToUser user = new LiferayUserManager().getUserById(userId);

                //in this example I just print his fullname and username
                StringBuffer sb = new StringBuffer("MYVRES Current user is: ")
                        .append(user.getFullname()).append(" (")
                        .append(user.getUsername()).append(")");

                _log.info(sb.toString());
                // The log entry and the response body carry the identical message built above.
                response.getWriter().append(sb.toString());
            } else {
                _log.warn("Can't find the user, is user logged in?");
                response.getWriter().append("Can't find the user, is user logged in?");
            }

            // This trailer is appended on both branches, after either the user line or the
            // warning.
            response.getWriter().append("\n\nExampleServlet doGet() concluded, hope you got what you looking for.");

        } catch (PortalException | SystemException | UserManagementSystemException | UserRetrievalFault e) {
            e.printStackTrace();
            // Any of the four caught lookup failures ends here, so the client receives status 500
            // instead of the normal text.
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest
     * , javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        // POST gets exactly the same handling and output as GET.
        doGet(request, response);
    }

}
