#!/usr/bin/env python3
"""Stand-in for the app's income API, whose real server can't be had here.

Every answer is computed from a JSON data file of the user's orders and today's date:
  GET /getMyShouyiInfo?type=1|2|3              the summary (platform 1 淘宝, 2 京东, 3 拼多多)
  GET /user_income_detail?year=YYYY&month=M    that month's orders grouped by the day paid, newest first
Answers are {"status": 1, "msg": "ok", "data": ...}; a bad or missing parameter gets HTTP 400 and
{"status": 0, "msg": ...}. The data file holds "orders" (each with "platform", "paid" and "settled"
as YYYY-MM-DD, "settled" null while unsettled, and "rebate" such as "1.50"), "credit3" and the texts
"remind1" to "remind7".

Usage: python3 stubs/income_api.py [--port 8765] [--data stubs/sample_data.json]
"""
import argparse
import datetime
import json
import os
from decimal import Decimal
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


def money(orders):
    return str(sum((Decimal(o["rebate"]) for o in orders), Decimal(0)).quantize(Decimal("0.01")))


def summary(data, platform, today):
    orders = data["orders"]
    mine = [o for o in orders if o["platform"] == platform]
    this_month = today.strftime("%Y-%m")
    last_month = (today.replace(day=1) - datetime.timedelta(days=1)).strftime("%Y-%m")
    yesterday = (today - datetime.timedelta(days=1)).isoformat()
    today_orders = [o for o in mine if o["paid"] == today.isoformat()]
    yesterday_orders = [o for o in mine if o["paid"] == yesterday]
    answer = {k: v for k, v in data.items() if k != "orders"}
    answer.update({
        "sum_price": money(orders),
        "withdraw": money(o for o in orders if o["settled"]),
        "unliquidated": money(o for o in orders if not o["settled"]),
        "tb_sum_price": money(o for o in orders if o["platform"] == 1),
        "jd_sum_price": money(o for o in orders if o["platform"] == 2),
        "pdd_sum_price": money(o for o in orders if o["platform"] == 3),
        "last_month_Settlement": money(o for o in mine if (o["settled"] or "").startswith(last_month)),
        "thismonth_settlement": money(o for o in mine if (o["settled"] or "").startswith(this_month)),
        "last_month_payment": money(o for o in mine if o["paid"].startswith(last_month)),
        "today_payment": len(today_orders),
        "today_payment_share": money(today_orders),
        "yesterday_payment": len(yesterday_orders),
        "yesterday_share": money(yesterday_orders),
    })
    return answer


def detail(data, year, month):
    prefix = "%04d-%02d" % (year, month)
    days = {}
    for o in sorted(data["orders"], key=lambda o: o["paid"], reverse=True):
        if o["paid"].startswith(prefix):
            days.setdefault(o["paid"], []).append({"rebate": o["rebate"]})
    return days


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        with open(self.server.data_file, encoding="utf-8") as f:
            data = json.load(f)
        try:
            if url.path == "/getMyShouyiInfo":
                platform = int(query.get("type", ""))
                if platform not in (1, 2, 3):
                    raise ValueError("type must be 1, 2 or 3")
                self.answer(200, {"status": 1, "msg": "ok", "data": summary(data, platform, datetime.date.today())})
            elif url.path == "/user_income_detail":
                year, month = int(query.get("year", "")), int(query.get("month", ""))
                if not (1 <= year <= 9999 and 1 <= month <= 12):
                    raise ValueError("year or month out of range")
                self.answer(200, {"status": 1, "msg": "ok", "data": detail(data, year, month)})
            else:
                self.answer(404, {"status": 0, "msg": "no such path"})
        except ValueError as e:
            self.answer(400, {"status": 0, "msg": "bad parameter: %s" % e})

    def answer(self, code, body):
        payload = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


if __name__ == "__main__":
    parser = argparse.ArgumentParser(description="Stand-in for the app's income API")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "sample_data.json"))
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.data_file = args.data
    print("income API stand-in on http://127.0.0.1:%d/ with %s" % (args.port, args.data), flush=True)
    server.serve_forever()
