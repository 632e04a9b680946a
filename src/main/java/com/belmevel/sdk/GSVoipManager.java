/*
 * Answers the GSVoipMgr calls with fixed results: isServiceReady and isRegister always return
 * true, while register, refreshRegister and addListener do nothing.
 */
package com.belmevel.sdk;

import com.belmevel.sdk.service.GSVoipMgr;

public class GSVoipManager extends GSBaseManager implements GSVoipMgr
{
    @Override
    public boolean isServiceReady()
    {
        return true;
    }

    @Override
    public boolean isRegister()
    {
        return true;
    }

    @Override
    public void register(String username, String password, String domain)
    {
    }

    @Override
    public void refreshRegister()
    {
    }

    @Override
    public void addListener()
    {
    }
}
