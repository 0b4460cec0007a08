package com.fd.api.usersettings

import unnamed.DefaultPageActions

/** The user settings bridge that MainModule.userSettings looks up in BridgeRegistry. */
interface UserSettings : DefaultPageActions
