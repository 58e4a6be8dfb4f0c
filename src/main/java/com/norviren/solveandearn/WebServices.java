/*
 * Builds the absolute URLs of the server scripts the app calls, each by appending a fixed path
 * under one shared directory to a base address. The base is read again on every call from a system
 * property with a built-in default. Setting the property before a request therefore redirects
 * every link at once, and no state is cached. ContactUsActivity posts its form to contactUslink.
 */
package com.norviren.solveandearn;

public class WebServices {

    // The server of every link; the system property webservices.server points them at another one
    private static String server() {
        // The property value is prepended exactly as given, so a base ending in a slash would
        // produce a double slash, since every path below begins with one.
        return System.getProperty("webservices.server", "http://203.0.113.10");
    }

    public static String alldatalink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/alldata.php";
    }

    public static String updatescratchlink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/updatescratch.php";
    }

    public static String registerlink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/register.php";
    }
    /**
     * Despite its name, this returns a URL like the rest and performs no check itself.
     */
    public static String isUserPresent() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/isUserPresent.php";
    }

    public static String referralsdisplay() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/referralsdisplay.php";
    }

    public static String levelonereferrallink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/levelonereferraldisplay.php";
    }

    public static String contactUslink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/contactUs.php";
    }

    public static String notificationlink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/notification.php";
    }

    public static String walletblocklink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/walletblock.php";
    }
    public static String unblocktasklink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/unblocktasks.php";
    }

    /**
     * The link suffix is not used consistently: updatevisits, updateinstalls and addwallet also
     * return URLs.
     */
    public static String updatevisits() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/updatevisits.php";
    }
public static  String updateinstalls()
{
    return server() + "/OrderrNorviRenSolveandEarnOrderr/updateinstalls.php";
}
    /**
     * Method names and script names differ in places, for example this returns
     * displaysubscribelink.php, so find the script by the returned path rather than by the method
     * name.
     */
    public static String subscribelink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/displaysubscribelink.php";
    }

    public static String websitelink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/displaywebsitelink.php";
    }

    public static String installbtnenabledlink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/installbtnenable.php";
    }

    public static String subscribebtnenabledlink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/subscribetaskbtnenabled.php";
    }

    public static String websitebtnenabledlink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/websitetaskbtnenabled.php";
    }

    public static String updatesubscribe() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/updatesubscribe.php";
    }

    public static String addwallet()
    {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/addwallet.php";
    }

    public static String displaybalancelink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/displaybalance.php";
    }

    public static String taskdatalink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/taskdata.php";
    }

    public static String taskupdatelink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/updatetask.php";
    }

    public static String alltasklink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/alltask.php";
    }

    public static String addtaskpoints() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/addtaskpoints.php";
    }

    public static String displayreferralbalance() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/displayreferralbalance.php";
    }

    public static String redeemlink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/redeem.php";
    }

    public static String adcodedisplay() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/adcodedisplay.php";
    }
    public static String referralredeemlink() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/referralredeem.php";
    }

    public static String showcardscratched() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/cardscratched.php";
    }

    /**
     * Every method is static and keeps no state; calling one twice with the property changed in
     * between returns two different URLs.
     */
    public static String fetchpoints() {
        return server() + "/OrderrNorviRenSolveandEarnOrderr/fetchpoints.php";
    }
}
