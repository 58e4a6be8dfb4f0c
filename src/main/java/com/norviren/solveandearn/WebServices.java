package com.norviren.solveandearn;

public class WebServices {

    public static String alldatalink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/alldata.php";
    }

    public static String updatescratchlink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/updatescratch.php";
    }

    public static String registerlink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/register.php";
    }
    public static String isUserPresent() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/isUserPresent.php";
    }

    public static String referralsdisplay() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/referralsdisplay.php";
    }

    public static String levelonereferrallink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/levelonereferraldisplay.php";
    }

    public static String contactUslink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/contactUs.php";
    }

    public static String notificationlink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/notification.php";
    }

    public static String walletblocklink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/walletblock.php";
    }
    public static String unblocktasklink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/unblocktasks.php";
    }

    public static String updatevisits() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/updatevisits.php";
    }
public static  String updateinstalls()
{
    return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/updateinstalls.php";
}
    public static String subscribelink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/displaysubscribelink.php";
    }

    public static String websitelink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/displaywebsitelink.php";
    }

    public static String installbtnenabledlink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/installbtnenable.php";
    }

    public static String subscribebtnenabledlink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/subscribetaskbtnenabled.php";
    }

    public static String websitebtnenabledlink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/websitetaskbtnenabled.php";
    }

    public static String updatesubscribe() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/updatesubscribe.php";
    }

    public static String addwallet()
    {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/addwallet.php";
    }

    public static String displaybalancelink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/displaybalance.php";
    }

    public static String taskdatalink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/taskdata.php";
    }

    public static String taskupdatelink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/updatetask.php";
    }

    public static String alltasklink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/alltask.php";
    }

    public static String addtaskpoints() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/addtaskpoints.php";
    }

    public static String displayreferralbalance() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/displayreferralbalance.php";
    }

    public static String redeemlink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/redeem.php";
    }

    public static String adcodedisplay() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/adcodedisplay.php";
    }
    public static String referralredeemlink() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/referralredeem.php";
    }

    public static String showcardscratched() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/cardscratched.php";
    }

    public static String fetchpoints() {
        return "http://203.0.113.10/OrderrNorviRenSolveandEarnOrderr/fetchpoints.php";
    }
}
