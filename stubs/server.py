#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had here (standard library only).
Keeps stores, pre-authorisations, instalment orders, payments and refunds in memory, seeded from
seed.json (days_ago counts back from the start), and computes every answer from them: status 1 with
data, 2 with a message, -1 for a token not in the seed. A weixin completion stays paying until its
status is asked; a scanned buyer's code pays at once up to 1000, above it waits for the buyer.
/buyer/pay?out_trade_no=..[&result=fail], the QR code's content, pays a waiting order as the buyer.
    python3 stubs/server.py [--port 8090]"""
import datetime, json, math, os, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

SEED = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json'), encoding='utf-8'))
DAY, now = datetime.timedelta(days=1), datetime.datetime.now
AUTH = {1: '已授权', 2: '完成中', 3: '已完成', 4: '已撤销', 5: '已退款'}
PAY = {1: '支付成功', 2: '等待买家付款', 3: '支付失败'}
WAYS = {'alipay': '支付宝', 'weixin': '微信支付'}
stores, modes = {s['store_id']: s for s in SEED['stores']}, {m['ways_source']: m for m in SEED['modes']}
payments = [(s, a, now() - d * DAY) for s, a, d in SEED['payments']]
refunds = [(s, a, now() - d * DAY) for s, a, d in SEED['refunds']]
auths = {a['out_trade_no']: dict({'pay_status': 1, 'pay_amount': 0, 'refund_amount': 0}, **a) for a in SEED['authorizations']}
for a in auths.values():
    a['created_at'] = now() - a.pop('days_ago') * DAY
    a['auth_time'] = a['created_at'] if a['pay_status'] == 3 else None
    a['refund_time'] = a['created_at'] if a['refund_amount'] else None
orders, lock, ROUTES = {}, threading.Lock(), {}


class Refused(Exception):
    pass


def route(f):
    ROUTES['/' + f.__name__.replace('_', '/', 1)] = f
    return f


def check(ok, message):
    if not ok:
        raise Refused(message)


def money(x):
    return '%.2f' % x


def amount(f, key):
    value = f.get(key, '')
    check(value.replace('.', '', 1).isdigit() and float(value) > 0, '金额有误')
    return float(value)


def store(f, required=False):
    check(not (f.get('store_id') or required) or f.get('store_id') in stores, '门店不存在')
    return stores.get(f.get('store_id'))


@route
def data_statistics(f):
    sid = store(f) and f['store_id']
    pay, back = ([(a, t.date()) for s, a, t in rows if s == (sid or s)] for rows in (payments, refunds))
    today = now().date()
    monday = today - today.weekday() * DAY

    def sums(first, last):
        p, r = [a for a, d in pay if first <= d <= last], [a for a, d in back if first <= d <= last]
        return {'amount': money(sum(p)), 'count': str(len(p)), 'refund_amount': money(sum(r)), 'refund_count': str(len(r))}
    days = [{'day': str(d), 'amount': round(sum(a for a, e in pay if e == d), 2), 'count': sum(1 for a, e in pay if e == d)}
            for d in (today - i * DAY for i in range(6, -1, -1))]
    return {'today': sums(today, today), 'week': sums(monday, today), 'last_week': sums(monday - 7 * DAY, monday - DAY), 'days': days}


@route
def store_list(f):
    return [{k: s[k] for k in ('store_id', 'store_short_name')} for s in SEED['stores'][:int(f.get('l', 200))]]


def authorization(f, key, allowed=None):
    a = auths.get(f.get(key))
    check(a, '订单不存在')
    if allowed:
        check(store(f, True)['store_id'] == a['store_id'], '订单不属于该门店')
        check(a['pay_status'] in allowed, '%s的预授权不能办理' % AUTH[a['pay_status']])
    return a


@route
def authorize_detail(f):
    a = authorization(f, 'out_trade_no')
    s = stores[a['store_id']]
    data = dict(a, store_name=s['store_short_name'], merchant_name=s['merchant_name'], type_desc='预授权',
                ways_source_desc=WAYS[a['ways_source']], pay_status_desc=AUTH[a['pay_status']])
    data.update({k: money(a[k]) for k in ('amount', 'pay_amount', 'refund_amount')})
    data.update({k: a[k].strftime('%Y-%m-%d %H:%M:%S') for k in ('created_at', 'auth_time', 'refund_time') if a[k]})
    return {k: v for k, v in data.items() if v is not None}


def pay_state(a, pay_status):
    if pay_status == 3 and a['pay_status'] != 3:
        payments.append((a['store_id'], a['pay_amount'], now()))
        a['auth_time'] = now()
    a['pay_status'] = pay_status
    return {'out_trade_no': a['out_trade_no'], 'pay_status': pay_status}, AUTH[pay_status]


@route
def authorize_pay(f):
    a, value = authorization(f, 'out_order_no', (1,)), amount(f, 'pay_amount')
    check(value <= a['amount'], '完成金额不能大于授权金额')
    a['pay_amount'] = value
    return pay_state(a, 2 if a['ways_source'] == 'weixin' else 3)


@route
def authorize_pay_status(f):
    a = authorization(f, 'out_trade_no', AUTH)
    return pay_state(a, 3 if a['pay_status'] == 2 else a['pay_status'])


@route
def authorize_refund(f):
    a, value = authorization(f, 'out_trade_no', (3,)), amount(f, 'refund_amount')
    check(value <= a['pay_amount'] - a['refund_amount'] + 1e-9, '退款金额超出可退金额')
    a['refund_amount'] += value
    a['refund_time'] = now()
    refunds.append((a['store_id'], value, now()))
    a['pay_status'] = 5 if a['refund_amount'] >= a['pay_amount'] - 1e-9 else 3
    return None, '退款成功'


@route
def authorize_cancel(f):
    a = authorization(f, 'out_order_no', (1,))
    a['pay_status'] = 4
    return {'out_trade_no': a['out_trade_no']}, '撤销成功'


@route
def flower_modes(f):
    return SEED['modes']


@route
def flower_periods(f):
    return sorted(SEED['rates'], key=int)


@route
def flower_rate(f):
    check(f.get('hb_fq_num') in SEED['rates'] and f.get('hb_fq_seller_percent') in ('0', '100'), '分期参数有误')
    return {'buyer_rate': SEED['rates'][f['hb_fq_num']] * (100 - int(f['hb_fq_seller_percent'])) / 100}


def order_state(o, pay_status):
    if pay_status == 1 and o.get('pay_status') != 1:
        payments.append((o['store_id'], float(o['total_amount']), now()))
    o['pay_status'] = pay_status
    return dict(o, pay_status_desc=PAY[pay_status])


@route
def flower_order(f):
    mode, code = modes.get(f.get('ways_source')), f.get('auth_code')
    check(mode, '分期方式有误')
    check(code is None or code.isdigit() and 16 <= len(code) <= 24, '付款码无效')
    s = store(f) or SEED['stores'][0]
    total = math.floor(amount(f, 'shop_price') * (100 + flower_rate(f)['buyer_rate']) + 0.5) / 100
    no = 'HB%s%03d' % (now().strftime('%Y%m%d%H%M%S'), len(orders))
    o = orders[no] = {'out_trade_no': no, 'store_id': s['store_id'], 'ways_type': mode['ways_type'], 'config_id': s['config_id'],
                      'total_amount': money(total), 'code_url': '%s/buyer/pay?out_trade_no=%s' % (f['host'], no)}
    return order_state(o, 1 if code and total <= 1000 else 2)


@route
def flower_order_status(f):
    o = orders.get(f.get('out_trade_no'))
    check(o and f.get('store_id', '') in ('', o['store_id']), '订单不存在')
    check((f.get('ways_type'), f.get('config_id')) == (o['ways_type'], o['config_id']), '订单信息不符')
    return order_state(o, o['pay_status'])


@route
def buyer_pay(f):
    o = orders.get(f.get('out_trade_no'))
    check(o and o['pay_status'] == 2, '订单不存在或已结束')
    return order_state(o, 3 if f.get('result') == 'fail' else 1)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path, query = urlsplit(self.path)[2:4]
        f = dict(parse_qsl(self.rfile.read(int(self.headers['Content-Length'])).decode() if self.command == 'POST' else query),
                 host='http://' + self.headers['Host'])
        if path not in ROUTES:
            return self.send_error(404)
        try:
            with lock:
                check(path == '/buyer/pay' or f.get('token') in SEED['tokens'], None)
                data = ROUTES[path](f)
                data, message = data if isinstance(data, tuple) else (data, '成功')
                body = {'status': 1, 'message': message, 'data': data}
        except Refused as e:
            body = {'status': 2, 'message': e.args[0]} if e.args[0] else {'status': -1, 'message': '请重新登录'}
        data = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_POST = do_GET


if __name__ == '__main__':
    port = int(sys.argv[sys.argv.index('--port') + 1]) if '--port' in sys.argv else 8090
    print('serving on http://127.0.0.1:%d/' % port, flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
