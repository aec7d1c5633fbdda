// Stands in for the user management library.
package org.cytato.vomanagement.usermanagement.impl;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.model.User;
import com.liferay.portal.service.UserLocalServiceUtil;

import org.cytato.vomanagement.usermanagement.exception.UserManagementSystemException;
import org.cytato.vomanagement.usermanagement.exception.UserRetrievalFault;
import org.cytato.vomanagement.usermanagement.model.CytaToUser;

public class LiferayUserManager {

    public CytaToUser getUserById(long userId) throws UserManagementSystemException, UserRetrievalFault {
        try {
            User user = UserLocalServiceUtil.getUser(userId);
            return new CytaToUser(user.getFullName(), user.getScreenName());
        } catch (PortalException e) {
            throw new UserRetrievalFault(e);
        } catch (SystemException e) {
            throw new UserManagementSystemException(e);
        }
    }
}
